/*
 * Writes DownloadFileBean entities into an ObjectBox store. put stores a pending fileSource target
 * of type DownloadFile first, then sends the fields in two collect313311 calls, then sets the
 * returned id on the entity and attaches the store. Property ids come from DownloadFileBean_ when
 * the class loads, and Factory creates this cursor per transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DownloadFileBeanCursor extends Cursor<DownloadFileBean> {

    private final static DownloadFileBean_.DownloadFileBeanIdGetter ID_GETTER =
            DownloadFileBean_.__ID_GETTER;

    /**
     * Model property ids that tag each value passed to the native side.
     */
    private static final int __ID_start = DownloadFileBean_.start.id;
    private static final int __ID_end = DownloadFileBean_.end.id;
    private static final int __ID_size = DownloadFileBean_.size.id;
    private static final int __ID_downloaded = DownloadFileBean_.downloaded.id;
    private static final int __ID_state = DownloadFileBean_.state.id;
    private static final int __ID_fileSourceId = DownloadFileBean_.fileSourceId.id;

    public DownloadFileBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadFileBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadFileBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method puts all relations. Avoid put cycles, otherwise these relations loop forever.
     */
    @Override
    public final long put(DownloadFileBean entity) {
        ToOne<DownloadFile> fileSource = entity.fileSource;
        // A target that still needs a put is stored first with a DownloadFile cursor, so
        // fileSourceId gets its id; finally closes the cursor on every path.
        if (fileSource != null && fileSource.internalRequiresPutTarget()) {
            Cursor<DownloadFile> targetCursor = getRelationTargetCursor(DownloadFile.class);
            try {
                fileSource.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // The first call carries start, end and size in the three long slots and state in the
        // first int slot; unused slots get id 0. downloaded and fileSourceId go in the second
        // call, since five longs do not fit one call's three slots.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_start, entity.getStart(), __ID_end, entity.getEnd(),
                __ID_size, entity.getSize(), __ID_state, entity.getState(),
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Finishes the object under entity.getId(); if that is 0, a new id is assigned and
        // returned.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_downloaded, entity.getDownloaded(), __ID_fileSourceId, entity.fileSource.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);

        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(DownloadFileBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Lets ObjectBox create this cursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<DownloadFileBean> {
        @Override
        public Cursor<DownloadFileBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadFileBeanCursor(tx, cursor, boxStore);
        }
    }
}
