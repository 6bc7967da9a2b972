/*
 * Writes DownloadImageBean objects into an ObjectBox store. put first stores any bean or source
 * target that still needs saving. It then sends the five long properties in two collect calls: the
 * first is flagged PUT_FLAG_FIRST with userId, createTime and updateTime, and the last is flagged
 * PUT_FLAG_COMPLETE with beanId, sourceId and the entity id. The returned id is set on the entity
 * and the store is attached; there are no strings or to-many lists to handle.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "DownloadImageBean".
 */
public final class DownloadImageBeanCursor extends Cursor<DownloadImageBean> {
    static final class Factory implements CursorFactory<DownloadImageBean> {
        @Override
        public Cursor<DownloadImageBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadImageBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DownloadImageBean_.DownloadImageBeanIdGetter ID_GETTER = DownloadImageBean_.__ID_GETTER;

    private static final int __ID_userId = DownloadImageBean_.userId.id;
    private static final int __ID_beanId = DownloadImageBean_.beanId.id;
    private static final int __ID_createTime = DownloadImageBean_.createTime.id;
    private static final int __ID_updateTime = DownloadImageBean_.updateTime.id;
    private static final int __ID_sourceId = DownloadImageBean_.sourceId.id;

    public DownloadImageBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadImageBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadImageBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadImageBean entity) {
        ToOne<DownloadUrlBean> bean = entity.bean;
        // Both targets are saved before the entity; for source this makes source.getTargetId()
        // below carry the stored target's id.
        if (bean != null && bean.internalRequiresPutTarget()) {
            Cursor<DownloadUrlBean> targetCursor = getRelationTargetCursor(DownloadUrlBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<DownloadSource> source = entity.source;
        if (source != null && source.internalRequiresPutTarget()) {
            Cursor<DownloadSource> targetCursor = getRelationTargetCursor(DownloadSource.class);
            try {
                source.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // No string properties, so every string slot is 0 and null; the id is 0 here because only
        // the completing call passes the entity id.
        collect313311(cursor, 0, PUT_FLAG_FIRST, 0, null, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(),
                __ID_createTime, entity.getCreateTime(),
                __ID_updateTime, entity.getUpdateTime(),
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);

        // beanId comes from the entity's own getter, while sourceId is read from the source
        // relation; the call returns the stored id, a new one when the entity id is 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                __ID_beanId, entity.getBeanId(),
                __ID_sourceId, entity.source.getTargetId(),
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DownloadImageBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
