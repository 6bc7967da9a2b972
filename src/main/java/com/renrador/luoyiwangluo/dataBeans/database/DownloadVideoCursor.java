/*
 * Writes DownloadVideo objects into the ObjectBox store. put splits the entity's fields across two
 * native collect calls keyed by property ids cached from DownloadVideo_, then copies the returned
 * id back onto the entity. Factory is what DownloadVideo_ gives the store to open this cursor
 * inside a transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DownloadVideo}.
 */
public final class DownloadVideoCursor extends Cursor<DownloadVideo> {

    static final class Factory implements CursorFactory<DownloadVideo> {
        public Cursor<DownloadVideo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadVideoCursor(tx, cursor, boxStore);
        }
    }

    private static final DownloadVideo_.DownloadVideoIdGetter ID_GETTER = DownloadVideo_.__ID_GETTER;

    private final static int __ID_userId = DownloadVideo_.userId.id;
    private final static int __ID_orientId = DownloadVideo_.orientId.id;
    private final static int __ID_coverId = DownloadVideo_.coverId.id;
    private final static int __ID_descritpion = DownloadVideo_.descritpion.id;
    private final static int __ID_name = DownloadVideo_.name.id;
    private final static int __ID_fileSize = DownloadVideo_.fileSize.id;
    private final static int __ID_state = DownloadVideo_.state.id;
    private final static int __ID_errorMsg = DownloadVideo_.errorMsg.id;
    private final static int __ID_errorCode = DownloadVideo_.errorCode.id;

    public DownloadVideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadVideo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadVideo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table.
     */
    @Override
    public final long put(DownloadVideo entity) {
        String descritpion = entity.getDescritpion();
        // A null string is paired with property id 0, which marks the slot unused so the property
        // is left out of the row. For example, a null name makes __id6 0.
        int __id5 = descritpion != null ? __ID_descritpion : 0;
        String name = entity.getName();
        int __id6 = name != null ? __ID_name : 0;
        String errorMsg = entity.getErrorMsg();
        int __id8 = errorMsg != null ? __ID_errorMsg : 0;

        // First call (flag 1) carries the three strings, userId, orientId and coverId in the long
        // slots, and state and errorCode in the int slots.
        collect313311(cursor, 0, 1, __id5, descritpion, __id6, name, __id8, errorMsg, 0, null, __ID_userId, entity.getUserId(), __ID_orientId, entity.getOrientId(), __ID_coverId, entity.getCoverId(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), 0, 0, 0, 0.0F, 0, 0.0);
        // Closing call (flag 2) adds fileSize, the fourth long that had no slot above, and returns
        // the stored id, a fresh one when the entity's id is 0.
        long __insertedId = collect004000(cursor, entity.getId(), 2, __ID_fileSize, entity.getFileSize(), 0, 0, 0, 0, 0, 0);

        entity.setId(__insertedId);
        return __insertedId;
    }
}
