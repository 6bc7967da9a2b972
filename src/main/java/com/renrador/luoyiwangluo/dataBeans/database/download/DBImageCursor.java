/*
 * Writes DBImage objects into the store inside a transaction. put first saves a pending DBDownload
 * target through a cursor for that entity. It then sends the image's fields to the native store in
 * two collect313311 calls keyed by property IDs cached from DBImage_. Finally it writes the
 * assigned ID and the store back onto the object.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for {@link DBImage} objects.
 *
 */
public final class DBImageCursor extends Cursor<DBImage> {

    /**
     * The ID getter and the property IDs are read once from DBImage_, so put does not look them up
     * on every write.
     */
    private final static DBImage_.DBImageIdGetter ID_GETTER = DBImage_.__ID_GETTER;

    private final static int __ID_url = DBImage_.url.id;

    private final static int __ID_userId = DBImage_.userId.id;

    private final static int __ID_size = DBImage_.size.id;

    private final static int __ID_state = DBImage_.state.id;

    private final static int __ID_downloaded = DBImage_.downloaded.id;

    private final static int __ID_errorCode = DBImage_.errorCode.id;

    private final static int __ID_errorMsg = DBImage_.errorMsg.id;

    private final static int __ID_width = DBImage_.width.id;

    private final static int __ID_height = DBImage_.height.id;

    private final static int __ID_downloadId = DBImage_.downloadId.id;

    public DBImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBImage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBImage entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DBImage entity) {
        ToOne<DBDownload> download = entity.download;
        // A new or changed DBDownload attached to the relation is saved first, so its ID exists
        // before download.getTargetId() is read below. The target cursor is closed in finally even
        // if that save throws.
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
        // A null string gets property ID 0, so its slot is skipped rather than written.
        int __id1 = url != null ? __ID_url : 0;
        String errorMsg = entity.getErrorMsg();
        int __id5 = errorMsg != null ? __ID_errorMsg : 0;

        // Opens the record with flag 1. url and errorMsg go in string slots, userId, size and
        // downloaded in the three long slots, and state, errorCode and width in the three int
        // slots. The unused byte-array, float and double slots carry ID 0.
        collect313311(cursor, 0, 1, __id1, url, __id5, errorMsg, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_size, entity.getSize(), __ID_downloaded, entity.getDownloaded(), __ID_state, entity.getState(), __ID_errorCode, entity.getErrorCode(), __ID_width, entity.getWidth(), 0, 0.0F, 0, 0);

        // Completes the record with flag 2 and the entity's current ID, and returns the ID it was
        // stored under. Besides downloadId, height is passed here in a long slot, widened from
        // int.
        long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_downloadId, entity.download.getTargetId(), __ID_height, entity.getHeight(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Gives the stored object a reference to the store, taken from the cursor's
     * boxStoreForEntities.
     */
    private void attachEntity(DBImage entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Hands out a new DBImageCursor on each call; DBImage_ registers it as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<DBImage> {
        @Override
        public Cursor<DBImage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBImageCursor(tx, cursor, boxStore);
        }
    }

}
