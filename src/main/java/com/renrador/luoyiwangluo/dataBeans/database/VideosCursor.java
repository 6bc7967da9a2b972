/*
 * Writes Videos entities into an ObjectBox store. put first saves the DownloadFile behind the
 * videoFile to-one link when the link needs it. It then sends orientId, duration, x and y in one
 * native call and the link's target id in a second, finishing call that returns the stored id. The
 * factory makes one cursor per transaction, and property ids are copied from Videos_ at class
 * load.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link Videos}. Implemented by ObjectBox, in order to allow for fast access to the properties of {@link
 * Videos}.
 */
public final class VideosCursor extends Cursor<Videos> {
    @Internal
    static final class Factory implements CursorFactory<Videos> {
        @Override
        @Internal
        public Cursor<Videos> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideosCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    @Internal
    private static final Videos_.VideosIdGetter ID_GETTER = Videos_.__ID_GETTER;

    @Internal
    private static final int __ID_orientId = Videos_.orientId.id;

    @Internal
    private static final int __ID_x = Videos_.x.id;

    @Internal
    private static final int __ID_y = Videos_.y.id;

    @Internal
    private static final int __ID_duration = Videos_.duration.id;

    @Internal
    private static final int __ID_videoFileId = Videos_.videoFileId.id;

    public VideosCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, Videos_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    @Internal
    public final long getId(Videos entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    @Internal
    @SuppressWarnings("unchecked")
    public final long put(Videos entity) {
        // The target is stored before the collect calls because the final call reads
        // videoFile.getTargetId(), and a new target's id is only known after it is put.
        ToOne<DownloadFile> videoFile = entity.videoFile;
        if (videoFile != null && videoFile.internalRequiresPutTarget()) {
            // A separate cursor for DownloadFile in the same transaction. The finally block closes
            // it even when putting the target throws.
            Cursor<DownloadFile> targetCursor = getRelationTargetCursor(DownloadFile.class);
            try {
                videoFile.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // PUT_FLAG_FIRST with id 0 opens the put. Two longs and two floats fill the slots, and the
        // rest are zero.
        collect002033(cursor, 0, PUT_FLAG_FIRST, __ID_orientId, entity.getOrientId(), __ID_duration, entity.getDuration(), __ID_x, entity.getX(), __ID_y, entity.getY(), 0, 0, 0, 0, 0, 0, 0, 0);
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_videoFileId, entity.videoFile.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }
}
