/*
 * Writes DownloadVideoBean entities into an ObjectBox store. put first stores any unsaved targets
 * of the bean and source ToOne relations so that their IDs are known. It then writes the entity's
 * values in two native collect calls, the second of which carries the relation IDs and returns the
 * entity's ID. That ID is written back and the entity is bound to the store. Property IDs are
 * taken from DownloadVideoBean_.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link DownloadVideoBean}; writes its properties and to-one relations.
 */
public final class DownloadVideoBeanCursor extends Cursor<DownloadVideoBean> {
    private final static DownloadVideoBean_.DownloadVideoBeanIdGetter ID_GETTER =
            DownloadVideoBean_.__ID_GETTER;
    // Property IDs used when writing the entity.
    private final static int __ID_time = DownloadVideoBean_.time.id;
    private final static int __ID_userId = DownloadVideoBean_.userId.id;
    private final static int __ID_beanId = DownloadVideoBean_.beanId.id;
    private final static int __ID_createTime = DownloadVideoBean_.createTime.id;
    private final static int __ID_updateTime = DownloadVideoBean_.updateTime.id;
    private final static int __ID_sourceId = DownloadVideoBean_.sourceId.id;

    public DownloadVideoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadVideoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadVideoBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadVideoBean entity) {
        ToOne<DownloadUrlBean> bean = entity.bean;
        // Storing the target first gives it an ID that can go into this entity's relation column.
        // The step is skipped when the ToOne is null or reports that no put is needed.
        if (bean != null && bean.internalRequiresPutTarget()) {
            Cursor<DownloadUrlBean> targetCursor = getRelationTargetCursor(DownloadUrlBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if putting the target
                // throws.
                targetCursor.close();
            }
        }
        ToOne<DownloadSource> source = entity.source;
        if (source != null && source.internalRequiresPutTarget()) {
            // The source target is handled the same way as bean, using a cursor for
            // DownloadSource.
            Cursor<DownloadSource> targetCursor = getRelationTargetCursor(DownloadSource.class);
            try {
                source.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        
        // The entity is written in two parts; the second call completes it and returns its ID.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_createTime, entity.getCreateTime(),
                __ID_updateTime, entity.getUpdateTime(), 0, 0, 0, 0, 0, 0, __ID_time, entity.getTime(), 0, 0.0);

        // The first call passes key 0 with FIRST only. It carries userId, createTime and
        // updateTime in the three long slots and time in the float slot. This completing call
        // reuses the long slots for beanId and the source's target ID and supplies the real entity
        // ID. Five long properties therefore fit across two calls. The source ID is read from the
        // ToOne, not from an entity getter.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        0, null,
        0, null,
        0, null,
        0, null,
        __ID_beanId, entity.getBeanId(),
        __ID_sourceId, entity.source.getTargetId(),
        0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);

        attachEntity(entity);

        return __assignedId;
    }

    private void attachEntity(DownloadVideoBean entity) {
        // Binding the store lets the bean and source ToOne fields load their targets later.
        entity.__boxStore  = this.boxStoreForEntities;
    }

    /**
     * Handed out through DownloadVideoBean_.__CURSOR_FACTORY. It builds one cursor for a given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<DownloadVideoBean> {
        @Override
        public Cursor<DownloadVideoBean> createCursor(Transaction tx, long cursorHandle,
                                                      BoxStore boxStoreForEntities) {
            return new DownloadVideoBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
