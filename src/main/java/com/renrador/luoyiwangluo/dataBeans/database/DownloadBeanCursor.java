/*
 * Writes DownloadBean entities into an ObjectBox store. put stores a pending urlSource target
 * first, then sends the entity's scalar fields and the target id in two native collect313311
 * calls. After the write, the assigned id and the store are set back on the entity. Factory gives
 * DownloadBean_ a way to create this cursor for each transaction.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DownloadBeanCursor extends Cursor<DownloadBean> {

    private final static DownloadBean_.DownloadBeanIdGetter ID_GETTER = DownloadBean_.__ID_GETTER;


    /**
     * Property ids from DownloadBean_, resolved once when the class loads.
     */
    private static final int __ID_start = DownloadBean_.start.id;
    private static final int __ID_end = DownloadBean_.end.id;
    private static final int __ID_size = DownloadBean_.size.id;


    private static final int __ID_read = DownloadBean_.read.id;
    private static final int __ID_state = DownloadBean_.state.id;
    private static final int __ID_index = DownloadBean_.index.id;
    private static final int __ID_urlSourceId = DownloadBean_.urlSourceId.id;

    public DownloadBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method puts all relations. Avoid put cycles, otherwise these relations loop forever.
     */
    @Override
    public final long put(DownloadBean entity) {
        ToOne<DownloadUrlSource> urlSource = entity.urlSource;
        // Stores the DownloadUrlSource target first when it still needs a put, so urlSourceId
        // below holds a real id; the cursor is closed in finally.
        if (urlSource != null && urlSource.internalRequiresPutTarget()) {
            Cursor<DownloadUrlSource> targetCursor = getRelationTargetCursor(DownloadUrlSource.class);
            try {
                urlSource.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // There are no strings or byte arrays, so those four slots get id 0 and null. The five
        // longs (start, end, size, read, urlSourceId) exceed the three long slots a call has, so
        // start, end and size go here with the ints state and index, and the rest follow in the
        // second call.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_start, entity.getStart(), __ID_end, entity.getEnd(),
                __ID_size, entity.getSize(), __ID_state, entity.getState(), __ID_index, entity.getIndex(),
                0, 0,
                0, 0,
                0, 0);

        // Completes the object under entity.getId(); with 0 the store assigns a new id, which is
        // returned and then set on the entity.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_read, entity.getRead(), __ID_urlSourceId, entity.urlSource.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);

        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(DownloadBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DownloadBean> {
        @Override
        public Cursor<DownloadBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadBeanCursor(tx, cursor, boxStore);
        }
    }
}
