/*
 * Writes CacheBean entities into the store through a native cursor that belongs to one
 * transaction. put saves any unsaved CacheSource behind the source relation, then writes all
 * values in one native call. After the id is assigned, it applies pending changes of the parts
 * to-many list. Property ids come from CacheBean_, and the nested Factory is what CacheBean_ hands
 * the store.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheBeanCursor extends Cursor<CacheBean> {
    private final static CacheBean_.CacheBeanIdGetter ID_GETTER = CacheBean_.__ID_GETTER;

    private final static int __ID_url = CacheBean_.url.id;
    private final static int __ID_size = CacheBean_.size.id;
    private final static int __ID_state = CacheBean_.state.id;
    private final static int __ID_end = CacheBean_.end.id;
    private final static int __ID_sourceId = CacheBean_.sourceId.id;

    public CacheBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CacheBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CacheBean entity) {
        ToOne<CacheSource> source = entity.source;
        // The source target is stored first, so its id is known when sourceId is written; its
        // cursor is closed in finally even on failure.
        if (source != null && source.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(CacheSource.class);
            try {
                source.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String url = entity.getUrl();
        // Null strings get id 0, which marks the slot unused, so nothing is written for them.
        int __id = url != null ? __ID_url : 0;
        String end = entity.getEnd();
        int __id6 = end != null ? __ID_end : 0;

        // All values fit one collect313311 call, so flag 3 combines the staging flag 1 with the
        // completing flag 2 and the put finishes here: url and end use string slots, size and
        // sourceId use long slots, state uses an int slot.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id, url, __id6, end, 0, null, 0, null, __ID_size, entity.getSize(), __ID_sourceId, entity.source.getTargetId(), __ID_state, entity.getState(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Must follow setId, since the parts are linked back to this bean through its id.
        checkApplyToManyToDb(entity.parts, CachePart.class);
        return __assignedId;
    }

    private void attachEntity(CacheBean entity) {
        // Gives the entity the store so its relations can resolve later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<CacheBean> {
        public Cursor<CacheBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CacheBeanCursor(tx, cursor, boxStore);
        }
    }
}
