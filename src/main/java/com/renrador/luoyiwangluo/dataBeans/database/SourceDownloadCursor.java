/*
 * Writes SourceDownload entities into an ObjectBox store. The nested factory builds one cursor per
 * transaction and native handle. put packs the entity's single state value into one native call,
 * writes back the stored id, and then applies the downloadUrlSource list. Property ids and the id
 * getter are read from SourceDownload_ once, when the class loads.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SourceDownload}. Implemented by ObjectBox, in order to allow for fast access to the properties of {@link
 * SourceDownload}.
 */
public final class SourceDownloadCursor extends Cursor<SourceDownload> {
    /**
     * Handed out through SourceDownload_.__CURSOR_FACTORY, and each call wraps the given
     * transaction and handle in a new cursor.
     */
    @Internal
    static final class Factory implements CursorFactory<SourceDownload> {
        @Override
        @Internal
        public Cursor<SourceDownload> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SourceDownloadCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Internal
    private static final SourceDownload_.SourceDownloadIdGetter ID_GETTER = SourceDownload_.__ID_GETTER;

    @Internal
    private static final int __ID_state = SourceDownload_.state.id;

    public SourceDownloadCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, SourceDownload_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    @Internal
    public final long getId(SourceDownload entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    @Internal
    @SuppressWarnings("unchecked")
    public final long put(SourceDownload entity) {
        // There is only one numeric property, so a single call carries both PUT_FLAG_FIRST and
        // PUT_FLAG_COMPLETE. The unused slots are passed as property id 0 with value 0.
        long usedEntityId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_state, entity.getState(), 0, 0, 0, 0, 0, 0);
        // The id is written back before the downloadUrlSource list is applied, so that list is
        // handled with this entity's stored id.
        entity.setId(usedEntityId);
        entity.__boxStore = boxStoreForEntities;
        checkApplyToManyToDb(entity.downloadUrlSource, DownloadUrlSource.class);
        return usedEntityId;
    }
}
