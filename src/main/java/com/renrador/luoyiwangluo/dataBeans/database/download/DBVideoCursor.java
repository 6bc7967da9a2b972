/*
 * Writes DBVideo objects into the store within a transaction. put saves a pending DBDownload
 * target first, then passes the video's fields to the native store in two collect313311 calls.
 * Those calls are keyed by property IDs cached from DBVideo_. Afterwards it writes the assigned ID
 * and the store back onto the video.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for {@link DBVideo} objects.
 *
 */
public final class DBVideoCursor extends Cursor<DBVideo> {

    /**
     * The ID getter and property IDs are read once from DBVideo_ at class load, not on every put.
     */
    private final static DBVideo_.DBVideoIdGetter ID_GETTER = DBVideo_.__ID_GETTER;

    private final static int __ID_url = DBVideo_.url.id;

    private final static int __ID_userId = DBVideo_.userId.id;

    private final static int __ID_size = DBVideo_.size.id;

    private final static int __ID_state = DBVideo_.state.id;

    private final static int __ID_downloaded = DBVideo_.downloaded.id;

    private final static int __ID_errorCode = DBVideo_.errorCode.id;

    private final static int __ID_errorMsg = DBVideo_.errorMsg.id;

    private final static int __ID_duration = DBVideo_.duration.id;

    private final static int __ID_downloadId = DBVideo_.downloadId.id;

    public DBVideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBVideo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBVideo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DBVideo entity) {
        ToOne<DBDownload> download = entity.download;
        // Saving a new or changed target first gives it an ID before getTargetId is read for the
        // downloadId slot. Closing the target cursor in finally releases it even if the save
        // throws.
        if (download != null && download.internalRequiresPutTarget()) {
            //noinspection unchecked
            Cursor<DBDownload> targetCursor =
                    (Cursor<DBDownload>) getRelationTargetCursor(DBDownload.class);
            try {
                download.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String url = entity.getUrl();
        // Null strings are sent with property ID 0, so their slot is left out of the record.
        int __id1 = url != null ? __ID_url : 0;
        String errorMsg = entity.getErrorMsg();
        int __id5 = errorMsg != null ? __ID_errorMsg : 0;

        // First call, flag 1: url and errorMsg go in string slots, userId, size and downloaded in
        // long slots, and state, errorCode and duration in int slots. The byte-array, float and
        // double slots are unused and carry ID 0.
        collect313311(cursor, 0, 1, __id1, url, __id5, errorMsg, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_size, entity.getSize(), __ID_downloaded, entity.getDownloaded(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), __ID_duration, entity.getDuration(), 0, 0.0F, 0, 0);

        // Second call, flag 2, carries the video's current ID. Only downloadId is written here,
        // and the returned value is the ID the record is stored under.
        long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_downloadId, entity.download.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The assigned ID and the store reference go back on the object, so the caller's instance
        // matches its stored record.
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DBVideo entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one DBVideoCursor per call; DBVideo_ registers it as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<DBVideo> {
        @Override
        public Cursor<DBVideo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBVideoCursor(tx, cursor, boxStore);
        }
    }

}
