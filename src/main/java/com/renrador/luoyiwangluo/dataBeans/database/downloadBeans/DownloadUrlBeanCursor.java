/*
 * Writes DownloadUrlBean entities into an ObjectBox store inside a transaction. put reads the URL,
 * size, state and error message from the entity and stores them in one native collect call
 * together with the entity's current ID. It writes the returned ID back onto the entity and binds
 * the entity to the store. Only then does it apply pending changes to the sources and parts lists,
 * which refer to that ID. The property IDs come from DownloadUrlBean_, so the two classes must
 * agree.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DownloadUrlBean}; writes its properties and to-many relations.
 */
public final class DownloadUrlBeanCursor extends Cursor<DownloadUrlBean> {
    private final static DownloadUrlBean_.DownloadUrlBeanIdGetter ID_GETTER =
            DownloadUrlBean_.__ID_GETTER;
    // Property IDs used when writing the entity.
    private final static int __ID_url = DownloadUrlBean_.url.id;
    private final static int __ID_size = DownloadUrlBean_.size.id;
    private final static int __ID_state = DownloadUrlBean_.state.id;
    private final static int __ID_errorMsg = DownloadUrlBean_.errorMsg.id;

    public DownloadUrlBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadUrlBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadUrlBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadUrlBean entity) {
        String url = entity.getUrl();
        // A null string gets property ID 0, which marks the slot as unused so no value is written
        // for that property. For example, url == null gives __id1 = 0.
        int __id1 = url != null ? __ID_url : 0;
        String errorMsg = entity.getErrorMsg();
        int __id7 = errorMsg != null ? __ID_errorMsg : 0;
        
        // Slots are ID/value pairs grouped by type, and a zero ID leaves a slot empty.
        // FIRST|COMPLETE writes the whole entity in this single call. state is an int but travels
        // in a long slot.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, url, __id7, errorMsg, 0, null, 0, null,
                __ID_size, entity.getSize(), __ID_state, entity.getState(), 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The ID is written back before the to-many lists are applied, because relation entries
        // refer to this entity's ID.
        entity.setId(__assignedId);

        attachEntity(entity);

        // Apply to-many relations
        checkApplyToManyToDb(entity.sources, DownloadSource.class);

        checkApplyToManyToDb(entity.parts, DownloadPart.class);

        return __assignedId;
    }

    private void attachEntity(DownloadUrlBean entity) {
        // Binding the store lets the entity's relation fields resolve their targets later.
        entity.__boxStore  = this.boxStoreForEntities;
    }

    /**
     * Handed out through DownloadUrlBean_.__CURSOR_FACTORY. It builds one cursor for a given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<DownloadUrlBean> {
        @Override
        public Cursor<DownloadUrlBean> createCursor(Transaction tx, long cursorHandle,
                                                    BoxStore boxStoreForEntities) {
            return new DownloadUrlBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
