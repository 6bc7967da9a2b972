/*
 * Writes DownloadPart entities into the ObjectBox store. put first saves a pending DownloadUrlBean
 * target of the bean relation. It then streams the fields to native code in three collect313311
 * calls, opened with PUT_FLAG_FIRST and closed with PUT_FLAG_COMPLETE, and the closing call
 * returns the stored id. That id goes back into the entity and the store reference is attached.
 * Property ids are cached from DownloadPart_, whose cursor factory is this class's Factory.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DownloadPartCursor extends Cursor<DownloadPart> {

    private final static DownloadPart_.DownloadPartIdGetter ID_GETTER = DownloadPart_.__ID_GETTER;


    /**
     * These are property ids, not positions: for example __ID_beanId is 7 while beanId sits at
     * position 8 in DownloadPart_.
     */
    private final static int __ID_size = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.size.id;
    private final static int __ID_start = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.start.id;
    private final static int __ID_end = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.end.id;
    private final static int __ID_downloaded = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.downloaded.id;
    private final static int __ID_state = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.state.id;
    private final static int __ID_createTime = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.createTime.id;
    private final static int __ID_updateTime = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.updateTime.id;
    private final static int __ID_beanId = com.renrador.luoyiwangluo.dataBeans.database.downloadBeans.DownloadPart_.beanId.id;

    public DownloadPartCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadPart_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadPart entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadPart entity) {
        ToOne<?> bean = entity.bean;
        // A new, unsaved target must be stored first so it has an id to write into beanId; the
        // target cursor is closed in finally even if that put throws.
        if (bean != null && bean.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(DownloadUrlBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Each call fills up to three long slots and three int slots by property id, passing 0 and
        // null in unused slots, so the eight non-id fields need three calls. Here that is size,
        // start and end as longs and state as an int.
        collect313311(cursor, 0, PUT_FLAG_FIRST, 0, null, 0, null,
                0, null, 0, null, __ID_size, entity.getSize(), __ID_start, entity.getStart(), __ID_end, entity.getEnd(),
                __ID_state, entity.getState(), 0, 0, 0, 0, 0,
                (float) 0, 0, 0);
        collect313311(cursor, 0, 0, 0, null, 0, null, 0,
                null, 0, null, __ID_downloaded,
                entity.getDownloaded(), __ID_createTime, entity.getCreateTime(), __ID_updateTime, entity.getUpdateTime(), 0, 0,
                0, 0, 0, 0, 0, (float) 0, 0, 0);
        // Only this closing call passes the entity's current id. ObjectBox treats 0 as a new
        // object and returns the id it assigned, or the same id for an update.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null,
                0, null, 0, null, __ID_beanId, entity.bean.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, (float) 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the entity the store reference that its relation fields use after the put.
     */
    private void attachEntity(DownloadPart entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DownloadPart> {
        public Cursor<DownloadPart> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadPartCursor(tx, cursor, boxStore);
        }
    }
}
