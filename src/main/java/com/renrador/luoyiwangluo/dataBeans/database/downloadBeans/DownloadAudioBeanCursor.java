/*
 * Writes DownloadAudioBean objects into an ObjectBox store inside a transaction. put first stores
 * any pending target of the bean and source ToOne relations, using cursors for those entities. It
 * then sends the long columns in two native collect calls, and the second call returns the row id.
 * That id and the store are then set on the entity. Factory is how the library builds one of these
 * cursors for a given transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DownloadAudioBeanCursor extends Cursor<DownloadAudioBean> {
    private static final DownloadAudioBean_.DownloadAudioBeanIdGetter ID_GETTER = DownloadAudioBean_.__ID_GETTER;

    /**
     * Schema property ids are read once from DownloadAudioBean_. The collect calls name each
     * column by these ids, so they must match that class.
     */
    private static final int __ID_userId = DownloadAudioBean_.userId.id;
    private static final int __ID_beanId = DownloadAudioBean_.beanId.id;
    private static final int __ID_createTime = DownloadAudioBean_.createTime.id;
    private static final int __ID_updateTime = DownloadAudioBean_.updateTime.id;
    private static final int __ID_sourceId = DownloadAudioBean_.sourceId.id;

    public DownloadAudioBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadAudioBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadAudioBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadAudioBean entity) {
        ToOne<DownloadUrlBean> bean = entity.bean;
        // A target is put here only when it still needs storing, so that it has an id before this
        // entity's columns are written.
        if (bean != null && bean.internalRequiresPutTarget()) {
            //noinspection ConstantConditions
            Cursor<DownloadUrlBean> targetCursor =
                    getRelationTargetCursor(DownloadUrlBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the relation cursor even when the target put throws.
                targetCursor.close();
            }
        }
        // The source relation gets the same treatment; its target id is later written into the
        // sourceId column.
        ToOne<DownloadSource> source = entity.source;
        if (source != null && source.internalRequiresPutTarget()) {
            //noinspection ConstantConditions
            Cursor<DownloadSource> targetCursor =
                    getRelationTargetCursor(DownloadSource.class);
            try {
                source.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // first call starts the put, second call completes it and yields the id
        collect313311(cursor, 0L, 1, 0, null, 0, null, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_createTime, entity.getCreateTime(), __ID_updateTime, entity.getUpdateTime(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The leftover longs go into this call: beanId from the field and sourceId from the source
        // ToOne. Passing the entity id with flag 2 completes the put. An id of 0 lets the store
        // assign one; for example, if 5 comes back, later puts of that object update row 5.
        long _id = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_beanId, entity.getBeanId(), __ID_sourceId, entity.source.getTargetId(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(_id);

        // Attaching the store lets the entity's ToOne fields load their targets later.
        entity.__boxStore = boxStoreForEntities;
        return _id;
    }

    static final class Factory implements CursorFactory<DownloadAudioBean> {
        @Override
        public Cursor<DownloadAudioBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadAudioBeanCursor(tx, cursor, boxStore);
        }
    }
}
