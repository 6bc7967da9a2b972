/*
 * Writes DBCourseware objects, which have no links, into the store in two native collect calls and
 * returns the id the store assigns. The first call opens the record with the three strings and six
 * numeric fields. The second call completes it with downloaded under the entity's id. Factory lets
 * the store build this cursor for a transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DBCoursewareCursor extends Cursor<DBCourseware> {
    private final static DBCourseware_.DBCoursewareIdGetter ID_GETTER = DBCourseware_.__ID_GETTER;

    private final static int __ID_orientId = DBCourseware_.orientId.id;
    private final static int __ID_userId = DBCourseware_.userId.id;
    private final static int __ID_name = DBCourseware_.name.id;
    private final static int __ID_fileSize = DBCourseware_.fileSize.id;
    private final static int __ID_descritpion = DBCourseware_.descritpion.id;
    private final static int __ID_type = DBCourseware_.type.id;
    private final static int __ID_state = DBCourseware_.state.id;
    private final static int __ID_errorMsg = DBCourseware_.errorMsg.id;
    private final static int __ID_errorCode = DBCourseware_.errorCode.id;
    private final static int __ID_downloaded = DBCourseware_.downloaded.id;

    public DBCoursewareCursor(Transaction tx, long cursor, BoxStore store) {
        super(tx, cursor, DBCourseware_.__INSTANCE, store);
    }

    @Override
    public final long getId(DBCourseware entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBCourseware entity) {
        String name = entity.getName();
        // Null strings get property id 0, which makes collect skip them instead of writing a
        // value.
        int __id1 = name != null ? __ID_name : 0;
        String descritpion = entity.getDescritpion();
        int __id9 = descritpion != null ? __ID_descritpion : 0;
        String errorMsg = entity.getErrorMsg();
        int __id10 = errorMsg != null ? __ID_errorMsg : 0;

        // Flag 1 opens the record. The three long slots hold orientId, userId and fileSize, and
        // the three int slots hold type, state and errorCode, so the fourth long, downloaded, does
        // not fit here.
        collect313311(this.cursor, 0, 1, __id1, name, __id9, descritpion, __id10, errorMsg, 0, null, __ID_orientId, entity.getOrientId(), __ID_userId, entity.getUserId(), __ID_fileSize, entity.getFileSize(), __ID_type, entity.getType(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), 0, 0, 0, 0);
        // collect004000 carries up to four longs. Flag 2 completes the record under getId(), where
        // 0 asks the store for a new id.
        long __assignedId = collect004000(this.cursor, entity.getId(), 2, __ID_downloaded, entity.getDownloaded(), 0, 0, 0, 0, 0, 0);
        // The object keeps the stored id, so a later put of the same object updates that record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DBCourseware> {
        @Override
        public Cursor<DBCourseware> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBCoursewareCursor(tx, cursor, boxStore);
        }
    }
}
