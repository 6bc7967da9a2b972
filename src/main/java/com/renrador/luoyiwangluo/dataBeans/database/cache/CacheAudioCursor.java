/*
 * Writes CacheAudio entities into the store through a native cursor that belongs to one
 * transaction. put first saves any unsaved CacheBean targets of the coverUrl and resourceUrl
 * relations, each through its own short-lived CacheBean cursor. It then spreads two strings, six
 * numbers and two relation target ids over two native collect calls. Last, it writes the returned
 * id onto the entity and attaches the entity to the store. Property ids come from CacheAudio_,
 * which hands the store the nested Factory.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheAudioCursor extends Cursor<CacheAudio> {
    private final static CacheAudio_.CacheAudioIdGetter ID_GETTER = CacheAudio_.__ID_GETTER;

    /**
     * Property ids key each value in the native calls and differ from ordinals, for example userId
     * is ordinal 1 but id 4.
     */
    private final static int __ID_userId = CacheAudio_.userId.id;
    private final static int __ID_url = CacheAudio_.url.id;
    private final static int __ID_fileSize = CacheAudio_.fileSize.id;
    private final static int __ID_orientId = CacheAudio_.orientId.id;
    private final static int __ID_name = CacheAudio_.name.id;
    private final static int __ID_pageNo = CacheAudio_.pageNo.id;
    private final static int __ID_isCollection = CacheAudio_.isCollection.id;
    private final static int __ID_type = CacheAudio_.type.id;
    private final static int __ID_coverUrlId = CacheAudio_.coverUrlId.id;
    private final static int __ID_resourceUrlId = CacheAudio_.resourceUrlId.id;

    public CacheAudioCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheAudio_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CacheAudio entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CacheAudio entity) {
        ToOne<CacheBean> coverUrl = entity.coverUrl;
        // Both relation targets must be stored before the collect calls read their target ids;
        // each CacheBean cursor is closed in finally even if its put throws.
        if (coverUrl != null && coverUrl.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(CacheBean.class);
            try {
                coverUrl.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<CacheBean> resourceUrl = entity.resourceUrl;
        // Handled just like coverUrl, with a separate CacheBean cursor, since both relations point
        // at the same entity type.
        if (resourceUrl != null && resourceUrl.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(CacheBean.class);
            try {
                resourceUrl.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String url = entity.getUrl();
        // Null strings are paired with id 0, which marks the slot unused, so nothing is written
        // for them.
        int __id2 = url != null ? __ID_url : 0;
        String name = entity.getName();
        int __id5 = name != null ? __ID_name : 0;

        // The first call stages part of the properties, the second one completes the put and returns the id
        collect313311(cursor, 0, 1, __id2, url, __id5, name, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_fileSize, entity.getFileSize(), __ID_orientId, entity.getOrientId(), __ID_pageNo, entity.getPageNo(), __ID_isCollection, entity.isCollection(), __ID_type, entity.getType(), 0, 0, 0, 0);
        // The first call filled all three long slots (userId, fileSize, orientId) and all three
        // int slots (pageNo, isCollection, type), so the two relation target ids use this call's
        // long slots; this call also carries the current id and returns the assigned one.
        long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_coverUrlId, entity.coverUrl.getTargetId(), __ID_resourceUrlId, entity.resourceUrl.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // With the id copied back, a later put of the same object updates its row instead of
        // adding one.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(CacheAudio entity) {
        // Lets the entity's relations reach the store once it has been put.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<CacheAudio> {
        public Cursor<CacheAudio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CacheAudioCursor(tx, cursor, boxStore);
        }
    }
}
