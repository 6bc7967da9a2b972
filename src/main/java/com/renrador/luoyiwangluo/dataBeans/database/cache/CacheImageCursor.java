/*
 * Writes CacheImage objects into the store. put first saves any unsaved coverUrl and resourceUrl
 * targets, both of type CacheBean, each through its own target cursor. It then writes url, name
 * and six numeric fields in a call flagged PUT_FLAG_FIRST, and the two target ids in a call
 * flagged PUT_FLAG_COMPLETE that returns the stored id. That id is written back onto the entity,
 * which is then bound to the store. CacheImage_ supplies the property ids.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheImageCursor extends Cursor<CacheImage> {
    private static final CacheImage_.CacheImageIdGetter ID_GETTER = CacheImage_.__ID_GETTER;

    /**
     * Property ids are cached from CacheImage_. __ID_url is the id of a string column, separate
     * from the resourceUrl relation's id column.
     */
    private static final int __ID_userId = CacheImage_.userId.id;
    private static final int __ID_url = CacheImage_.url.id;
    private static final int __ID_fileSize = CacheImage_.fileSize.id;
    private static final int __ID_orientId = CacheImage_.orientId.id;
    private static final int __ID_name = CacheImage_.name.id;
    private static final int __ID_pageNo = CacheImage_.pageNo.id;
    private static final int __ID_isCollection = CacheImage_.isCollection.id;
    private static final int __ID_type = CacheImage_.type.id;
    private static final int __ID_coverUrlId = CacheImage_.coverUrlId.id;
    private static final int __ID_resourceUrlId = CacheImage_.resourceUrlId.id;

    public CacheImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheImage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CacheImage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CacheImage entity) {
        ToOne<CacheBean> coverUrl = entity.coverUrl;
        // Unsaved targets are put before the record is written, so the getTargetId calls below
        // return stored ids.
        if (coverUrl != null && coverUrl.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursorCacheBean = getRelationTargetCursor(CacheBean.class);
            try {
                coverUrl.internalPutTarget(targetCursorCacheBean);
            } finally {
                targetCursorCacheBean.close();
            }
        }
        ToOne<CacheBean> resourceUrl = entity.resourceUrl;
        if (resourceUrl != null && resourceUrl.internalRequiresPutTarget()) {
            // A second cursor for the same CacheBean type, opened only after the first one has
            // been closed in its finally block.
            Cursor<CacheBean> targetCursorCacheBean_ = getRelationTargetCursor(CacheBean.class);
            try {
                resourceUrl.internalPutTarget(targetCursorCacheBean_);
            } finally {
                targetCursorCacheBean_.close();
            }
        }

        String url = entity.getUrl();
        // A null string gets property id 0 and is not written.
        int __id2 = url != null ? __ID_url : 0;
        String name = entity.getName();
        int __id5 = name != null ? __ID_name : 0;

        // By slot position, userId, fileSize and orientId fill the three long slots, and pageNo,
        // isCollection and type fill the three int slots.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id2, url, __id5, name, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_fileSize, entity.getFileSize(), __ID_orientId, entity.getOrientId(), __ID_pageNo, entity.getPageNo(), __ID_isCollection, entity.isCollection(), __ID_type, entity.getType(), 0, 0, 0, 0);
        // Carries the real id and completes the record. An id of 0 receives a new id from the
        // store, and that id is returned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_coverUrlId, entity.coverUrl.getTargetId(), __ID_resourceUrlId, entity.resourceUrl.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(CacheImage entity) {
        // Binding the store lets coverUrl and resourceUrl load their targets later.
        entity.__boxStore = boxStoreForEntities;
    }
    static final class Factory implements CursorFactory<CacheImage> {
        @Override
        public Cursor<CacheImage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CacheImageCursor(tx, cursor, boxStore);
        }
    }
}
