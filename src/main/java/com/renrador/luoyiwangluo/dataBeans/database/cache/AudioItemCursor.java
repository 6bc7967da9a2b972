/*
 * Writes AudioItem entities into an ObjectBox store through a native cursor that belongs to one
 * transaction. put first saves any unsaved CacheBean held by the url relation. It then passes the
 * entity's values to two native collect calls, keyed by property ids cached from AudioItem_,
 * copies the returned id onto the entity and attaches the entity to the store. AudioItem_ hands
 * out the nested Factory so the store can open this cursor.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class AudioItemCursor extends Cursor<AudioItem> {
    /**
     * Shared with AudioItem_; it reads the id through the entity's own getId.
     */
    private final static AudioItem_.AudioItemIdGetter ID_GETTER = AudioItem_.__ID_GETTER;

    /**
     * The native calls key each value by property id, not by ordinal, so the ids are copied here
     * once from AudioItem_.
     */
    private final static int __ID_size = AudioItem_.size.id;
    private final static int __ID_originaFileKey = AudioItem_.originaFileKey.id;
    private final static int __ID_x = AudioItem_.x.id;
    private final static int __ID_y = AudioItem_.y.id;
    private final static int __ID_time = AudioItem_.time.id;
    private final static int __ID_urlId = AudioItem_.urlId.id;

    public AudioItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AudioItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AudioItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AudioItem entity) {
        ToOne<CacheBean> url = entity.url;
        // The target is stored first when the relation needs it, so its id is known before urlId
        // is written below; the CacheBean cursor is closed in finally even if that put throws.
        if (url != null && url.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(CacheBean.class);
            try {
                url.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String originaFileKey = entity.getOriginaFileKey();
        // A null key is paired with id 0, which marks the slot unused, so nothing is written for
        // this property.
        int __id3 = originaFileKey != null ? __ID_originaFileKey : 0;

        // The first call stages part of the properties, the second one completes the put and returns the id
        collect313311(cursor, 0, 1, __id3, originaFileKey, 0, null, 0, null, 0, null, __ID_size, entity.getSize(), __ID_urlId, entity.url.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_x, entity.getX(), 0, 0);
        // collect313311 has a single float slot, used above for x, so y and time go in this call's
        // float slots; this call also carries the entity's current id and returns the id the store
        // assigned.
        long __assignedId = collect002033(cursor, entity.getId(), 2, 0, 0, 0, 0, __ID_y, entity.getY(), __ID_time, entity.getTime(), 0, 0, 0, 0, 0, 0, 0, 0);
        // With the id copied back, a later put of the same object updates that row rather than
        // adding another.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(AudioItem entity) {
        // Gives the entity the store, so its relations can reach their targets later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<AudioItem> {
        public Cursor<AudioItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AudioItemCursor(tx, cursor, boxStore);
        }
    }
}
