/*
 * Writes Courseware entities into an ObjectBox store. put first stores a pending coverFile target,
 * then passes the entity's fields to the native cursor in two collect313311 calls, then writes
 * back the id, attaches the store and applies the pictures list. Property ids come from
 * Courseware_ and are copied into static fields when the class loads, and Factory lets Courseware_
 * create one cursor per transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CoursewareCursor extends Cursor<Courseware> {

    private final static Courseware_.CoursewareIdGetter ID_GETTER = Courseware_.__ID_GETTER;

    /**
     * Model property ids copied from Courseware_; each is passed beside its value so the native
     * side knows which property the value belongs to.
     */
    private static final int __ID_orientId = Courseware_.orientId.id;
    private static final int __ID_userId = Courseware_.userId.id;
    private static final int __ID_name = Courseware_.name.id;
    private static final int __ID_fileSize = Courseware_.fileSize.id;

    private static final int __ID_descritpion = Courseware_.descritpion.id;
    private static final int __ID_type = Courseware_.type.id;
    private static final int __ID_state = Courseware_.state.id;
    private static final int __ID_errorMsg = Courseware_.errorMsg.id;
    private static final int __ID_errorCode = Courseware_.errorCode.id;
    private static final int __ID_downloaded = Courseware_.downloaded.id;

    private static final int __ID_coverFileId = Courseware_.coverFileId.id;
    
    public CoursewareCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Courseware_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Courseware entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method puts all relations. Avoid put cycles, otherwise these relations loop forever.
     */
    @Override
    public final long put(Courseware entity) {
        ToOne<DownloadFile> coverFile = entity.coverFile;
        // When the ToOne holds a target that still needs storing, it is put through a DownloadFile
        // cursor first, so the target has an id before coverFileId is written below; the finally
        // closes that cursor even when the put throws.
        if (coverFile != null && coverFile.internalRequiresPutTarget()) {
            Cursor<DownloadFile> targetCursor = getRelationTargetCursor(DownloadFile.class);
            try {
                coverFile.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String name = entity.getName();
        // A null string gets property id 0, which makes the native call skip that slot, so the
        // value is left unset rather than passed as null.
        int __id11 = name != null ? __ID_name : 0;
        String descritpion = entity.getDescritpion();
        int __id8 = descritpion != null ? __ID_descritpion : 0;
        String errorMsg = entity.getErrorMsg();
        int __id9 = errorMsg != null ? __ID_errorMsg : 0;
        
        
        // Each collect313311 call has slots for three strings, one byte array, three longs, three
        // ints, one float and one double. Courseware has five longs (orientId, userId, fileSize,
        // downloaded, coverFileId), so this first call, flagged PUT_FLAG_FIRST, takes the strings,
        // three longs and the three ints, and the second call takes the other two longs.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                __id11, name, __id8, descritpion, __id9, errorMsg, 
                        0, null, 
                __ID_orientId, entity.getOrientId(), __ID_userId, entity.getUserId(), 
                __ID_fileSize, entity.getFileSize(), 
                        __ID_type, entity.getType(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), 
                        0, 0, 
                        0, 0);

        // PUT_FLAG_COMPLETE ends the object and stores it under entity.getId(); an id of 0 makes
        // ObjectBox assign a new one, which is what this call returns.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 
                        0, null, 
                        __ID_downloaded, entity.getDownloaded(), __ID_coverFileId, entity.coverFile.getTargetId(),
                        0, 0, 
                        0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);

        // The id is set before the pictures list is applied, since that list's links need the
        // source object's id.
        entity.setId(id);
        attachEntity(entity);
        checkApplyToManyToDb(entity.pictures, CoursewareBean.class);
        return id;
    }

    /**
     * Records on the entity the store this cursor belongs to, which its relation fields then use.
     */
    private void attachEntity(Courseware entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Courseware> {
        @Override
        public Cursor<Courseware> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CoursewareCursor(tx, cursor, boxStore);
        }
    }
}
