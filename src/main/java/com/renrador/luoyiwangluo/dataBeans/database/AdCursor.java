/*
 * A cursor that writes Ad entities, with their url and recordUri strings, into an ObjectBox store.
 * Factory creates one for a given transaction and cursor handle.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Ad}. Implemented by ObjectBox, in order to allow for fast access to the properties of {@link
 * Ad}.
 */
public final class AdCursor extends Cursor<Ad> {
    @Internal
    static final class Factory implements CursorFactory<Ad> {
        @Override
        @Internal
        public Cursor<Ad> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AdCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Internal
    private static final Ad_.AdIdGetter ID_GETTER = Ad_.__ID_GETTER;

    @Internal
    private static final int __ID_url = Ad_.url.id;

    @Internal
    private static final int __ID_recordUri = Ad_.recordUri.id;

    public AdCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, Ad_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    @Internal
    public final long getId(Ad entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    @Internal
    public final long put(Ad entity) {
        String url = entity.getUrl();
        // The property id is passed only for a non-null value; a null value passes 0 in its place.
        int __id1 = url != null ? __ID_url : 0;
        String recordUri = entity.getRecordUri();
        int __id2 = recordUri != null ? __ID_recordUri : 0;
        // Only the first two string slots of this fixed-size call are used; all other slots are 0
        // or null. The call returns the entity's id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, url, __id2, recordUri, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object refers to the same
        // stored record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
