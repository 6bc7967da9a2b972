/*
 * Writes CacheOthers objects into the store within a transaction. put first saves any pending
 * CacheBean targets of the bean and cover relations. It then sends the two strings, userId and
 * both relation target IDs in a single collect call, writes the returned ID back into the object
 * and links the object to the store. Factory lets CacheOthers_ create this cursor for a given
 * transaction and cursor handle.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheOthersCursor extends Cursor<CacheOthers> {
    private final static CacheOthers_.CacheOthersIdGetter ID_GETTER = CacheOthers_.__ID_GETTER;

    /**
     * Property IDs are copied once from CacheOthers_, so put can pass them as plain ints.
     */
    private final static int __ID_userId = CacheOthers_.userId.id;
    private final static int __ID_name = CacheOthers_.name.id;
    private final static int __ID_url = CacheOthers_.url.id;
    private final static int __ID_beanId = CacheOthers_.beanId.id;
    private final static int __ID_coverId = CacheOthers_.coverId.id;

    public CacheOthersCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheOthers_.__INSTANCE, boxStore);

    }

    @Override
    public final long getId(CacheOthers entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(CacheOthers entity) {
        // Audit relations
        ToOne<CacheBean> bean = entity.bean;
        // A target that still needs saving is put before this object, because its ID is only known
        // afterwards and getTargetId reads it further down. The target cursor is closed in finally
        // even when that put throws.
        if (bean != null && bean.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursor = (Cursor<CacheBean>) getRelationTargetCursor(CacheBean.class);
            try {
                bean.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<CacheBean> cover = entity.cover;
        if (cover != null && cover.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursor = (Cursor<CacheBean>) getRelationTargetCursor(CacheBean.class);
            try {
                cover.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String name = entity.getName();
        // A null string is sent with property ID 0, the same marker the unused slots carry in the
        // call below.
        int __id2 = name != null ? __ID_name : 0;
        String url = entity.getUrl();
        int __id3 = url != null ? __ID_url : 0;

        // Arguments come as ID/value pairs: four string-or-bytes slots, three long slots, then ten
        // trailing zeros that fill three int slots, one float slot and one double slot. Every
        // value fits in one call, so it carries the entity's ID together with both PUT_FLAG_FIRST
        // and PUT_FLAG_COMPLETE.
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, name, __id3, url, 0, null, 0, null,
                __ID_userId, entity.getUserId(), __ID_beanId, entity.bean.getTargetId(), __ID_coverId, entity.cover.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the returned ID back, so an object put as new now holds its assigned ID.
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    static final class Factory implements CursorFactory<CacheOthers> {
        @Override
        public Cursor<CacheOthers> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CacheOthersCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private void attachEntity(CacheOthers entity) {
        // Gives the entity the store reference that its ToOne relations work against.
        entity.__boxStore = boxStoreForEntities;
    }
}
