/*
 * Writes CachePart objects into the store. put first saves a pending CacheBean target of the bean
 * relation. It then needs two collect calls, because the five long columns do not fit in the three
 * long slots a single call offers. Only the last call returns the ID, which is written back into
 * the object before the object is linked to the store.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CachePartCursor extends Cursor<CachePart> {
    private final static CachePart_.CachePartIdGetter ID_GETTER = CachePart_.__ID_GETTER;

    private final static int __ID_downloaded = CachePart_.downloaded.id;
    private final static int __ID_size = CachePart_.size.id;
    private final static int __ID_start = CachePart_.start.id;
    private final static int __ID_end = CachePart_.end.id;
    private final static int __ID_state = CachePart_.state.id;
    private final static int __ID_beanId = CachePart_.beanId.id;

    public CachePartCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CachePart_.__INSTANCE, boxStore);

    }

    @Override
    public final long getId(CachePart entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(CachePart entity) {
        // Audit relations
        ToOne<CacheBean> bean = entity.bean;
        // The target is saved first so that bean.getTargetId further down returns its real ID. The
        // cursor opened for it is closed in finally even when the put fails.
        if (bean != null && bean.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursor = (Cursor<CacheBean>) getRelationTargetCursor(CacheBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }


        // This first call uses key 0 and PUT_FLAG_FIRST, and its return value is ignored. It
        // carries downloaded, size and start in the three long slots and state in the first int
        // slot.
        collect313311(this.cursor, 0, PUT_FLAG_FIRST,
                0, null, 0, null, 0, null, 0, null,
                __ID_downloaded, entity.getDownloaded(), __ID_size, entity.getSize(), __ID_start, entity.getStart(), __ID_state, entity.getState(),
                0, 0, 0, 0, 0, 0, 0, 0);
        // The closing call, with the entity's ID and PUT_FLAG_COMPLETE, adds end and beanId in the
        // long slots. Splitting the values any other way would still need two calls.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_end, entity.getEnd(), __ID_beanId, entity.bean.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Stores the returned ID, so a CachePart put as new keeps the ID it was given.
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    static final class Factory implements CursorFactory<CachePart> {
        @Override
        public Cursor<CachePart> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CachePartCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private void attachEntity(CachePart entity) {
        // Lets the entity's ToOne relation reach the store later.
        entity.__boxStore = boxStoreForEntities;
    }
}
