/*
 * Writes DownloadCourseAudio objects into an ObjectBox store. put first stores any pending target
 * of the bean relation. It then sends the columns in two native calls. collect002033 carries size
 * and createTime as longs and x, y and time as floats. collect313311 carries updateTime and the
 * bean target id, and returns the row id. That id and the store are then set on the entity.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DownloadCourseAudioCursor extends Cursor<DownloadCourseAudio> {
    private static final DownloadCourseAudio_.DownloadCourseAudioIdGetter ID_GETTER = DownloadCourseAudio_.__ID_GETTER;

    /**
     * These property ids come from DownloadCourseAudio_ and must match the ids declared there.
     */
    private static final int __ID_size = DownloadCourseAudio_.size.id;
    private static final int __ID_x = DownloadCourseAudio_.x.id;
    private static final int __ID_y = DownloadCourseAudio_.y.id;
    private static final int __ID_time = DownloadCourseAudio_.time.id;
    private static final int __ID_createTime = DownloadCourseAudio_.createTime.id;
    private static final int __ID_updateTime = DownloadCourseAudio_.updateTime.id;
    private static final int __ID_beanId = DownloadCourseAudio_.beanId.id;

    public DownloadCourseAudioCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadCourseAudio_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadCourseAudio entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadCourseAudio entity) {
        ToOne<DownloadUrlBean> bean = entity.bean;
        // Storing an unsaved target first gives it the id that entity.bean.getTargetId() reads
        // below.
        if (bean != null && bean.internalRequiresPutTarget()) {
            //noinspection ConstantConditions
            Cursor<DownloadUrlBean> targetCursor =
                    getRelationTargetCursor(DownloadUrlBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                // The finally releases the target cursor even when that put throws.
                targetCursor.close();
            }
        }

        // first call starts the put, second call completes it and yields the id
        collect002033(cursor, 0L, 1, __ID_size, entity.getSize(), __ID_createTime, entity.getCreateTime(), __ID_x, entity.getX(), __ID_y, entity.getY(), __ID_time, entity.getTime(), 0, 0.0, 0, 0.0, 0, 0.0);
        // The first call's two long slots are both taken, so updateTime and the bean target id go
        // here. With flag 2 and an entity id of 0, the store assigns a new id.
        long _id = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_updateTime, entity.getUpdateTime(), __ID_beanId, entity.bean.getTargetId(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(_id);

        // Attaching the store lets bean resolve its DownloadUrlBean later.
        entity.__boxStore = boxStoreForEntities;
        return _id;
    }

    /**
     * DownloadCourseAudio_ hands out this factory, and the library uses it to make one cursor per
     * transaction.
     */
    static final class Factory implements CursorFactory<DownloadCourseAudio> {
        @Override
        public Cursor<DownloadCourseAudio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadCourseAudioCursor(tx, cursor, boxStore);
        }
    }
}
