/*
 * Writes DownloadImage objects into ObjectBox. The Factory, which DownloadImage_ registers as its
 * cursor factory, creates a cursor per transaction. put sends all fields in one collect313311 call
 * and stores the returned id back in the entity. There are no relations and no store attachment,
 * so nothing runs after the id is set.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DownloadImage".
 */
public final class DownloadImageCursor extends Cursor<DownloadImage> {
    static final class Factory implements CursorFactory<DownloadImage> {
        @Override
        public Cursor<DownloadImage> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadImageCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shares the getter from DownloadImage_, so getId here and the descriptor agree on how ids are
     * read.
     */
    private static final DownloadImage_.DownloadImageIdGetter ID_GETTER = DownloadImage_.__ID_GETTER;

    /**
     * Property ids cached from DownloadImage_. They must identify the same properties that
     * DownloadImage_ declares, or values land in the wrong columns.
     */
    private static final int __ID_userId = DownloadImage_.userId.id;
    private static final int __ID_orientId = DownloadImage_.orientId.id;
    private static final int __ID_width = DownloadImage_.width.id;
    private static final int __ID_height = DownloadImage_.height.id;
    private static final int __ID_state = DownloadImage_.state.id;
    private static final int __ID_errorMsg = DownloadImage_.errorMsg.id;
    private static final int __ID_errorCode = DownloadImage_.errorCode.id;

    public DownloadImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadImage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadImage entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadImage entity) {
        String errorMsg = entity.getErrorMsg();
        // errorMsg is the only String field. When it is null, its slot gets id 0 and the stored
        // message is not written.
        int __id5 = errorMsg != null ? __ID_errorMsg : 0;

        // Only the first string slot is used, so the other three string pairs are 0 with null.
        // Zero-id pairs also fill the trailing slots after errorCode.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id5, errorMsg, 0, null, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_orientId, entity.getOrientId(), __ID_width, entity.getWidth(), __ID_height, entity.getHeight(),
                __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), 0, 0, 0, 0);
        // Writes the assigned id back, so a later put of this object targets the same row instead
        // of adding a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
