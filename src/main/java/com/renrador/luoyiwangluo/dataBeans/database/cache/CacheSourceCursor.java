/*
 * Writes CacheSource objects, which link to a courseware, image, video, audio and others entry and
 * keep a to-many list of CacheBean. put first saves any of the five to-one targets that still need
 * it. It then writes userId, type, createTime, updateTime, state and the five target IDs over
 * three collect calls, because one call cannot hold all ten values. After the ID is written back
 * and the object is linked to the store, the beans list is applied.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheSourceCursor extends Cursor<CacheSource> {
    private final static CacheSource_.CacheSourceIdGetter ID_GETTER = CacheSource_.__ID_GETTER;

    /**
     * Property IDs are read once from CacheSource_, so each put passes plain ints.
     */
    private final static int __ID_userId = CacheSource_.userId.id;
    private final static int __ID_type = CacheSource_.type.id;
    private final static int __ID_createTime = CacheSource_.createTime.id;
    private final static int __ID_updateTime = CacheSource_.updateTime.id;
    private final static int __ID_state = CacheSource_.state.id;
    private final static int __ID_courseWareId = CacheSource_.courseWareId.id;
    private final static int __ID_imageId = CacheSource_.imageId.id;
    private final static int __ID_videoId = CacheSource_.videoId.id;
    private final static int __ID_audioId = CacheSource_.audioId.id;
    private final static int __ID_othersId = CacheSource_.othersId.id;

    public CacheSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheSource_.__INSTANCE, boxStore);

    }

    @Override
    public final long getId(CacheSource entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CacheSource entity) {
        // Audit relations
        ToOne<CacheCourseWare> courseWare = entity.courseWare;
        // Each of the five relations follows the same pattern. A target needing a put is saved
        // through a cursor on its own box, and that cursor is closed in finally. This happens
        // before the collect calls, so every getTargetId below sees the saved target's ID.
        if (courseWare != null && courseWare.internalRequiresPutTarget()) {
            Cursor<CacheCourseWare> targetCursor = (Cursor<CacheCourseWare>) getRelationTargetCursor(CacheCourseWare.class);
            try {
                courseWare.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }


        ToOne<CacheImage> image = entity.image;
        if (image != null && image.internalRequiresPutTarget()) {
            Cursor<CacheImage> targetCursor = (Cursor<CacheImage>) getRelationTargetCursor(CacheImage.class);
            try {
                image.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<CacheVideo> video = entity.video;
        if (video != null && video.internalRequiresPutTarget()) {
            Cursor<CacheVideo> targetCursor = (Cursor<CacheVideo>) getRelationTargetCursor(CacheVideo.class);
            try {
                video.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<CacheAudio> audio = entity.audio;
        if (audio != null && audio.internalRequiresPutTarget()) {
            Cursor<CacheAudio> targetCursor = (Cursor<CacheAudio>) getRelationTargetCursor(CacheAudio.class);
            try {
                audio.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<CacheOthers> others = entity.others;
        if (others != null && others.internalRequiresPutTarget()) {
            Cursor<CacheOthers> targetCursor = (Cursor<CacheOthers>) getRelationTargetCursor(CacheOthers.class);
            try {
                others.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // The first call has key 0 and PUT_FLAG_FIRST. It fills the three long slots with userId,
        // createTime and updateTime, and puts type and state in the first two int slots.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_createTime, entity.getCreateTime(), __ID_updateTime, entity.getUpdateTime(), __ID_type, entity.getType(), __ID_state, entity.getState(),
                0, 0, 0, 0, 0, 0);
        // The middle call passes flags 0, marking neither the start nor the end of the put. It
        // adds the courseWare, image and video target IDs in the long slots.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_courseWareId, entity.courseWare.getTargetId(), __ID_imageId, entity.image.getTargetId(), __ID_videoId, entity.video.getTargetId(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // The final call brings the entity's ID and PUT_FLAG_COMPLETE, plus the audio and others
        // target IDs, for ten values over three calls. Only this call's return value is used as
        // the ID.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_audioId, entity.audio.getTargetId(), __ID_othersId, entity.others.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the ID back before the to-many step below, so that step sees the object's ID.
        entity.setId(id);

        // Gives the entity the store reference that its relations use.
        attachEntity(entity);
        // Runs after setId so that pending changes to the beans list can refer to this object's
        // ID.
        checkApplyToManyToDb(entity.beans, CacheBean.class);
        return id;
    }

    /**
     * Referenced by CacheSource_'s cursor factory so a CacheSourceCursor can be built for each
     * transaction and cursor handle.
     */
    static final class Factory implements CursorFactory<CacheSource> {
        @Override
        public Cursor<CacheSource> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CacheSourceCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private void attachEntity(CacheSource entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
