/*
 * Writes DownloadSource entities into the ObjectBox store. put first stores any unsaved targets of
 * the four to-one relations (course, image, video, audio) so each one has an id. It then sends the
 * ten non-id fields in three collect313311 calls bracketed by PUT_FLAG_FIRST and
 * PUT_FLAG_COMPLETE. The last call yields the assigned id, which is set on the entity before the
 * store reference is attached and the beans to-many list is applied. Property ids come from
 * DownloadSource_, which exposes Factory for creating this cursor.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DownloadSourceCursor extends Cursor<DownloadSource> {

    private final static DownloadSource_.DownloadSourceIdGetter ID_GETTER = DownloadSource_.__ID_GETTER;


    /**
     * Cached property ids such as __ID_userId = 11 and __ID_state = 3, looked up once from
     * DownloadSource_.
     */
    private final static int __ID_userId = DownloadSource_.userId.id;
    private final static int __ID_downloadType = DownloadSource_.downloadType.id;
    private final static int __ID_createTime = DownloadSource_.createTime.id;
    private final static int __ID_updateTiem = DownloadSource_.updateTiem.id;
    private final static int __ID_oldState = DownloadSource_.oldState.id;
    private final static int __ID_state = DownloadSource_.state.id;
    private final static int __ID_courseId = DownloadSource_.courseId.id;
    private final static int __ID_imageId = DownloadSource_.imageId.id;
    private final static int __ID_videoId = DownloadSource_.videoId.id;
    private final static int __ID_audioId = DownloadSource_.audioId.id;

    public DownloadSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadSource_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadSource entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadSource entity) {
        // Each relation block opens a cursor for its target class and stores the target only when
        // the ToOne reports it needs it. It closes that cursor in finally. The four blocks are
        // independent and differ only in field and class.
        ToOne<?> course = entity.course;
        if (course != null && course.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(DownloadCourseware.class);
            try {
                course.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<?> image = entity.image;
        if (image != null && image.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(DownloadImageBean.class);
            try {
                image.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<?> video = entity.video;
        if (video != null && video.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(DownloadVideoBean.class);
            try {
                video.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<?> audio = entity.audio;
        if (audio != null && audio.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(DownloadAudioBean.class);
            try {
                audio.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // The first call carries the three long fields and all three int fields (downloadType,
        // oldState, state), each keyed by property id.
        collect313311(cursor, 0, PUT_FLAG_FIRST, 0, null, 0, null,
                0, null, 0, null, __ID_userId, entity.getUserId(), __ID_createTime, entity.getCreateTime(), __ID_updateTiem, entity.getUpdateTiem(),
                __ID_downloadType, entity.getDownloadType(), __ID_oldState, entity.getOldState(), __ID_state, entity.getState(), 0, (float) 0,
                0, 0);
        // The target ids of course, image and video fill the three long slots, so audio's target
        // id moves to the final call.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0,
                null, 0, null, __ID_courseId, entity.course.getTargetId(),
                __ID_imageId, entity.image.getTargetId(), __ID_videoId, entity.video.getTargetId(), 0, 0, 0, 0, 0, 0, 0, (float) 0, 0, 0);
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null,
                0, null, 0, null, __ID_audioId, entity.audio.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, (float) 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Runs after setId because the to-many changes link to this entity's id, and for a new
        // source that id exists only now.
        checkApplyToManyToDb(entity.beans, DownloadUrlBean.class);
        return __assignedId;
    }

    private void attachEntity(DownloadSource entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DownloadSource> {
        public Cursor<DownloadSource> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadSourceCursor(tx, cursor, boxStore);
        }
    }
}
