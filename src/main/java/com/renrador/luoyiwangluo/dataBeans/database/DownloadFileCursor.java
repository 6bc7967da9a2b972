/*
 * Writes DownloadFile objects into ObjectBox. The nested Factory, registered as
 * DownloadFile_.__CURSOR_FACTORY, creates one cursor per transaction and cursor handle. put
 * gathers the entity's fields under the property ids cached from DownloadFile_ and stores them in
 * one collect313311 call. It then writes the returned id back into the entity, gives the entity
 * the store, and only after that applies pending changes in its downloadBeans list. This lets the
 * related DownloadFileBean rows refer to an id that already exists.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DownloadFile".
 */
public final class DownloadFileCursor extends Cursor<DownloadFile> {
    static final class Factory implements CursorFactory<DownloadFile> {
        @Override
        public Cursor<DownloadFile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadFileCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shares the getter instance defined in DownloadFile_ rather than creating its own.
     */
    private static final DownloadFile_.DownloadFileIdGetter ID_GETTER = DownloadFile_.__ID_GETTER;

    /**
     * Cached once from the DownloadFile_ descriptors. If a property id changes there, these values
     * follow it.
     */
    private static final int __ID_url = DownloadFile_.url.id;
    private static final int __ID_state = DownloadFile_.state.id;
    private static final int __ID_errorCode = DownloadFile_.errorCode.id;
    private static final int __ID_errorMsg = DownloadFile_.errorMsg.id;
    private static final int __ID_downloadedPart = DownloadFile_.downloadedPart.id;
    private static final int __ID_size = DownloadFile_.size.id;
    private static final int __ID_partCount = DownloadFile_.partCount.id;
    private static final int __ID_downloaded = DownloadFile_.downloaded.id;
    private static final int __ID_recordDir = DownloadFile_.recordDir.id;

    public DownloadFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadFile_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadFile entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadFile entity) {
        String url = entity.url;
        // A null string is sent with property id 0, which leaves that slot unused. For example, a
        // null url turns __id2 into 0, so no url value is written.
        int __id2 = url != null ? __ID_url : 0;
        String errorMsg = entity.getErrorMsg();
        int __id5 = errorMsg != null ? __ID_errorMsg : 0;
        String recordDir = entity.getRecordDir();
        int __id10 = recordDir != null ? __ID_recordDir : 0;

        // entity.getId() is the current id, which is 0 for an object not stored yet. Slots this
        // entity does not fill are passed as id 0 with a null or 0 value.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, url, __id5, errorMsg, __id10, recordDir, 0, null, __ID_size, entity.getSize(), __ID_downloaded, entity.getDownloaded(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(),
                __ID_downloadedPart, entity.getDownloadedPart(), __ID_partCount, entity.getPartCount(), 0, 0, 0, 0);
        // Storing the assigned id on the object makes a later put of the same object address the
        // same row.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after setId and attachEntity, so changes to downloadBeans are applied with the
        // owner's id and store in place.
        checkApplyToManyToDb(entity.downloadBeans, DownloadFileBean.class);
        return __assignedId;
    }

    private void attachEntity(DownloadFile entity) {
        // Gives the entity the BoxStore this cursor was created with, which its relation fields
        // can then use.
        entity.__boxStore = boxStoreForEntities;
    }
}
