/*
 * Writes DownloadCoursewareItem objects into an ObjectBox store. put saves the image target first
 * if it still needs storing. It then sends content and the three long properties in one collect
 * call flagged both first and complete. Finally it stores the returned id on the entity, attaches
 * the store and applies the videos and audios lists.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "DownloadCoursewareItem".
 */
public final class DownloadCoursewareItemCursor extends Cursor<DownloadCoursewareItem> {
    static final class Factory implements CursorFactory<DownloadCoursewareItem> {
        @Override
        public Cursor<DownloadCoursewareItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadCoursewareItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DownloadCoursewareItem_.DownloadCoursewareItemIdGetter ID_GETTER = DownloadCoursewareItem_.__ID_GETTER;

    private static final int __ID_content = DownloadCoursewareItem_.content.id;
    private static final int __ID_createTime = DownloadCoursewareItem_.createTime.id;
    private static final int __ID_updateTime = DownloadCoursewareItem_.updateTime.id;
    private static final int __ID_imageId = DownloadCoursewareItem_.imageId.id;

    public DownloadCoursewareItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadCoursewareItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadCoursewareItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadCoursewareItem entity) {
        ToOne<DownloadUrlBean> image = entity.image;
        if (image != null && image.internalRequiresPutTarget()) {
            Cursor<DownloadUrlBean> targetCursor = getRelationTargetCursor(DownloadUrlBean.class);
            try {
                image.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String content = entity.getContent();
        // Id 0 tells collect to leave the slot out, so a null content is not written.
        int __id1 = content != null ? __ID_content : 0;

        // One call suffices because content plus three longs fit a single collect313311, hence
        // both flags together; imageId comes from the relation, so the image target must already
        // be saved above.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE | PUT_FLAG_FIRST, __id1, content, 0, null, 0, null, 0, null,
                __ID_createTime, entity.getCreateTime(),
                __ID_updateTime, entity.getUpdateTime(),
                __ID_imageId, entity.image.getTargetId(),
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Set on the entity before the to-many lists are applied, so those links refer to this
        // row's id.
        entity.setId(__assignedId);

        attachEntity(entity);
        // apply to-many relations
        checkApplyToManyToDb(entity.videos, DownloadCourseVideo.class);
        checkApplyToManyToDb(entity.audios, DownloadCourseAudio.class);
        return __assignedId;
    }

    private void attachEntity(DownloadCoursewareItem entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
