/*
 * Writes Audios entities into an ObjectBox store. Factory builds one AudiosCursor per transaction
 * and native cursor handle. The cursor caches property ids from Audios_ in static fields. In put
 * it first stores an unsaved DownloadFile target of the file relation, then sends the fields in
 * two chained calls, and finally writes the assigned id and the store back into the entity.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link Audios}. Implemented by ObjectBox, in order to allow for fast access to the properties of {@link
 * Audios}.
 */
public final class AudiosCursor extends Cursor<Audios> {
    @Internal
    static final class Factory implements CursorFactory<Audios> {
        @Override
        @Internal
        public Cursor<Audios> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AudiosCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reuses the id getter held by Audios_ rather than creating one.
     */
    @Internal
    private static final Audios_.AudiosIdGetter ID_GETTER = Audios_.__ID_GETTER;

    @Internal
    private static final int __ID_orientId = Audios_.orientId.id;

    @Internal
    private static final int __ID_x = Audios_.x.id;

    @Internal
    private static final int __ID_y = Audios_.y.id;

    @Internal
    private static final int __ID_duration = Audios_.duration.id;

    @Internal
    private static final int __ID_fileId = Audios_.fileId.id;

    public AudiosCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, Audios_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    @Internal
    public final long getId(Audios entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    @Internal
    @SuppressWarnings("unchecked")
    public final long put(Audios entity) {
        ToOne<DownloadFile> file = entity.file;
        // A file target that is set but not yet stored is put first, so the target id written
        // below is a stored id.
        if (file != null && file.internalRequiresPutTarget()) {
            Cursor<DownloadFile> targetCursor = getRelationTargetCursor(DownloadFile.class);
            try {
                file.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the target cursor is released even when putting the target
                // throws.
                targetCursor.close();
            }
        }
        // PUT_FLAG_FIRST opens the put with orientId, duration, x and y; the zero ids fill unused
        // slots.
        collect002033(cursor, 0, PUT_FLAG_FIRST, __ID_orientId, entity.getOrientId(), __ID_duration, entity.getDuration(), __ID_x, entity.getX(), __ID_y, entity.getY(), 0, 0, 0, 0, 0, 0, 0, 0);
        // PUT_FLAG_COMPLETE finishes the same put with the entity's current id and the file target
        // id, and the store returns the id it kept for the row.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_fileId, entity.file.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        // Attaching the store lets the entity's relations be resolved against it later.
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }
}
