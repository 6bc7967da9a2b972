/*
 * Writes FileBean objects into the ObjectBox store. put sends the sixteen fields through two
 * native collect calls, naming each slot by a property id cached from FileBean_. It then writes
 * the id the store returns back onto the entity. Factory is what FileBean_ gives the store to open
 * this cursor in a transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link FileBean}.
 */
public final class FileBeanCursor extends Cursor<FileBean> {

    static final class Factory implements CursorFactory<FileBean> {
        public Cursor<FileBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FileBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final FileBean_.FileBeanIdGetter ID_GETTER = FileBean_.__ID_GETTER;

    private final static int __ID_code = FileBean_.code.id;
    private final static int __ID_source = FileBean_.source.id;
    private final static int __ID_type = FileBean_.type.id;
    private final static int __ID_sortCode = FileBean_.sortCode.id;
    private final static int __ID_isFather = FileBean_.isFather.id;
    private final static int __ID_classId = FileBean_.classId.id;
    private final static int __ID_sortType = FileBean_.sortType.id;
    private final static int __ID_schoolId = FileBean_.schoolId.id;
    private final static int __ID_name = FileBean_.name.id;
    private final static int __ID_tag = FileBean_.tag.id;
    private final static int __ID_idOrient = FileBean_.idOrient.id;
    private final static int __ID_appUserId = FileBean_.appUserId.id;
    private final static int __ID_courseId = FileBean_.courseId.id;
    private final static int __ID_fatherNodeId = FileBean_.fatherNodeId.id;
    private final static int __ID_status = FileBean_.status.id;

    public FileBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FileBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FileBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table.
     */
    @Override
    public final long put(FileBean entity) {
        String code = entity.getCode();
        // Null strings are paired with id 0 so their slot is skipped. For example, a null code
        // sets __id2 to 0.
        int __id2 = code != null ? __ID_code : 0;
        String name = entity.getName();
        int __id10 = name != null ? __ID_name : 0;
        String tag = entity.getTag();
        int __id11 = tag != null ? __ID_tag : 0;

        // First call (flag 1): code, name and tag fill the string slots, idOrient, appUserId and
        // courseId the long slots, and source, type and sortCode the int slots.
        collect313311(cursor, 0, 1, __id2, code, __id10, name, __id11, tag, 0, null, __ID_idOrient, entity.getIdOrient(), __ID_appUserId, entity.getAppUserId(), __ID_courseId, entity.getCourseId(), __ID_source, entity.getSource(), __ID_type, entity.getType(), __ID_sortCode, entity.getSortCode(), 0, 0.0F, 0, 0.0);
        // Closing call (flag 2) takes the entity's id as the key. It passes fatherNodeId, isFather
        // and classId in the long slots and sortType, schoolId and status in the int slots, and
        // returns the id the row was stored under.
        long __insertedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_fatherNodeId, entity.getFatherNodeId(), __ID_isFather, entity.isFather(), __ID_classId, entity.getClassId(), __ID_sortType, entity.getSortType(), __ID_schoolId, entity.getSchoolId(), __ID_status, entity.getStatus(), 0, 0.0F, 0, 0.0);

        // Copying the id back means a later put of the same object replaces its row instead of
        // adding another.
        entity.setId(__insertedId);
        return __insertedId;
    }
}
