/*
 * Writes DownloadUrlSource objects into ObjectBox. The Factory builds a cursor per transaction.
 * put sends the entity's three strings and four further values in one collect313311 call and
 * stores the returned id on the entity. It then gives the entity the store and applies pending
 * changes in its beans list of DownloadBean objects. Attaching the store and applying to-many
 * changes happen only after the id is known.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "DownloadUrlSource".
 */
public final class DownloadUrlSourceCursor extends Cursor<DownloadUrlSource> {
    static final class Factory implements CursorFactory<DownloadUrlSource> {
        @Override
        public Cursor<DownloadUrlSource> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadUrlSourceCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reuses the DownloadUrlSource_ getter so reading an id follows the descriptor's definition.
     */
    private static final DownloadUrlSource_.DownloadUrlSourceIdGetter ID_GETTER = DownloadUrlSource_.__ID_GETTER;

    /**
     * Ids copied once from DownloadUrlSource_ descriptors and used as slot keys in put.
     */
    private static final int __ID_url = DownloadUrlSource_.url.id;
    private static final int __ID_size = DownloadUrlSource_.size.id;
    private static final int __ID_recordUrl = DownloadUrlSource_.recordUrl.id;
    private static final int __ID_state = DownloadUrlSource_.state.id;
    private static final int __ID_errorMsg = DownloadUrlSource_.errorMsg.id;
    private static final int __ID_partsCount = DownloadUrlSource_.partsCount.id;
    private static final int __ID_partsDownloadedCount = DownloadUrlSource_.partsDownloadedCount.id;

    public DownloadUrlSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadUrlSource_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadUrlSource entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadUrlSource entity) {
        String url = entity.getUrl();
        // Each String is checked for null; a null value is sent with id 0, so that slot is not
        // written.
        int __id2 = url != null ? __ID_url : 0;
        String recordUrl = entity.getRecordUrl();
        int __id6 = recordUrl != null ? __ID_recordUrl : 0;
        String errorMsg = entity.getErrorMsg();
        int __id5 = errorMsg != null ? __ID_errorMsg : 0;

        // Strings go in the order url, recordUrl, errorMsg. The fourth string-sized pair and the
        // trailing pairs after partsDownloadedCount are unused and passed with id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, url, __id6, recordUrl, __id5, errorMsg, 0, null, __ID_size, entity.getSize(), __ID_state, entity.getState(), __ID_partsCount, entity.getPartsCount(),
                __ID_partsDownloadedCount, entity.getPartsDownloadedCount(), 0, 0, 0, 0, 0, 0, 0, 0);
        // Storing the assigned id lets a second put update this row instead of inserting another.
        entity.setId(__assignedId);

        attachEntity(entity);
        // Runs after setId and attachEntity, so changes in beans are applied against an owner that
        // already has its id and store.
        checkApplyToManyToDb(entity.beans, DownloadBean.class);
        return __assignedId;
    }

    private void attachEntity(DownloadUrlSource entity) {
        // Gives the entity the BoxStore from this cursor's creation, which its relation fields can
        // then use.
        entity.__boxStore = boxStoreForEntities;
    }
}
