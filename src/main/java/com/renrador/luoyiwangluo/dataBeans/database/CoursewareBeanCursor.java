/*
 * Writes CoursewareBean entities into an ObjectBox store, with the nested Factory creating one
 * cursor per transaction and native cursor handle. put first stores an unsaved picFile target,
 * then writes description, orientImageId and the picFile target id in one call. It sets the
 * returned id and the store on the entity, and only then applies pending changes of the videos and
 * audios ToMany lists.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CoursewareBeanCursor extends Cursor<CoursewareBean> {

    private final static CoursewareBean_.CoursewareBeanIdGetter ID_GETTER = CoursewareBean_.__ID_GETTER;

    /**
     * Property ids are read from CoursewareBean_ once, when the class loads.
     */
    private static final int __ID_orientImageId = CoursewareBean_.orientImageId.id;
    private static final int __ID_description = CoursewareBean_.description.id;
    private static final int __ID_picFileId = CoursewareBean_.picFileId.id;

    public CoursewareBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CoursewareBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CoursewareBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method puts all relations. Avoid put cycles, otherwise these relations loop forever.
     */
    @Override
    public final long put(CoursewareBean entity) {
        ToOne<DownloadFile> picFile = entity.picFile;
        // Stores a set but unsaved picFile target first, through a DownloadFile cursor closed in
        // finally, so picFile.getTargetId below is a stored id.
        if (picFile != null && picFile.internalRequiresPutTarget()) {
            Cursor<DownloadFile> targetCursor = getRelationTargetCursor(DownloadFile.class);
            try {
                picFile.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String description = entity.getDescription();
        // A null description gets property id 0, so its slot carries nothing and no string is
        // written.
        int __id4 = description != null ? __ID_description : 0;

        // FIRST and COMPLETE together make this one call the whole put; the entity's current id
        // goes in and the assigned id comes back.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, description, 0, null, 0, null,
                        0, null,
                __ID_orientImageId, entity.getOrientImageId(), __ID_picFileId, entity.picFile.getTargetId(),
                        0, 0,
                        0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);

        entity.setId(id);
        attachEntity(entity);
        // Runs after setId and attachEntity, so both lists are applied with the entity's stored id
        // and attached store.
        checkApplyToManyToDb(entity.videos, Videos.class);
        checkApplyToManyToDb(entity.audios, Audios.class);
        return id;
    }

    private void attachEntity(CoursewareBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one cursor per transaction and cursor handle.
     */
    static final class Factory implements CursorFactory<CoursewareBean> {
        @Override
        public Cursor<CoursewareBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CoursewareBeanCursor(tx, cursor, boxStore);
        }
    }
}
