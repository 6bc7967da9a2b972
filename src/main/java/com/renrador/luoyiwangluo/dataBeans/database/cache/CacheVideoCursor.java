/*
 * Writes CacheVideo objects through ObjectBox. The store gets a cursor for a transaction from
 * Factory. put first saves any pending cover or resource CacheBean targets, then sends the video's
 * values in two native collect calls. The second call carries the entity ID and returns the ID the
 * row was stored under. put writes that ID back into the object and attaches the store to it. The
 * static __ID_ fields copy schema IDs from CacheVideo_, so that class's properties must be
 * initialised first.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheVideoCursor extends Cursor<CacheVideo> {

    private static final CacheVideo_.CacheVideoIdGetter ID_GETTER = CacheVideo_.__ID_GETTER;

    private final static int __ID_userId = CacheVideo_.userId.id;

    private final static int __ID_url = CacheVideo_.url.id;

    private final static int __ID_fileSize = CacheVideo_.fileSize.id;

    private final static int __ID_orientId = CacheVideo_.orientId.id;

    private final static int __ID_name = CacheVideo_.name.id;

    private final static int __ID_pageNo = CacheVideo_.pageNo.id;

    private final static int __ID_isCollection = CacheVideo_.isCollection.id;

    private final static int __ID_type = CacheVideo_.type.id;

    private final static int __ID_coverUrlId = CacheVideo_.coverUrlId.id;

    private final static int __ID_resourceUrlId = CacheVideo_.resourceUrlId.id;

    /**
     * Referenced by CacheVideo_.__CURSOR_FACTORY. It builds a fresh cursor bound to the given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<CacheVideo> {
        @Override
        public Cursor<CacheVideo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CacheVideoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public CacheVideoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheVideo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CacheVideo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The row ID of the put object
     */
    @Override
    public final long put(CacheVideo entity) {
        // A related CacheBean that is set but not yet stored is put first on its own CacheBean
        // cursor. Its new ID then exists before getTargetId is read in the second collect call.
        // The finally block closes that cursor even if the put throws.
        ToOne<CacheBean> coverUrl = entity.coverUrl;
        if (coverUrl != null && coverUrl.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursor = getRelationTargetCursor(CacheBean.class);
            try {
                coverUrl.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<CacheBean> resourceUrl = entity.resourceUrl;
        if (resourceUrl != null && resourceUrl.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursor = getRelationTargetCursor(CacheBean.class);
            try {
                resourceUrl.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String url = entity.getUrl();
        // A null string gets property ID 0, the same value used for unused slots, so a null url or
        // name is sent as "no value" rather than as text.
        int __id2 = url != null ? __ID_url : 0;
        String name = entity.getName();
        int __id6 = name != null ? __ID_name : 0;

        // The digits in collect313311 match its slot layout: 3 string pairs, 1 byte-array pair, 3
        // long pairs, 3 int pairs, 1 float pair and 1 double pair. Here the pairs are url, name
        // and an unused string; userId, fileSize and orientId; and pageNo, isCollection and type.
        // Flag 1 with key 0 starts the record.
        collect313311(cursor, 0, 1, __id2, url, __id6, name, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_fileSize, entity.getFileSize(), __ID_orientId, entity.getOrientId(), __ID_pageNo, entity.getPageNo(), __ID_isCollection, entity.isCollection(), __ID_type, entity.getType(), 0, 0, 0, 0);
        // Flag 2 completes the record under entity.getId(). Only this call returns the ID the
        // object was stored under. The only values it adds are the two CacheBean target IDs.
        long __assignedId4 = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_coverUrlId, entity.coverUrl.getTargetId(), __ID_resourceUrlId, entity.resourceUrl.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Writing the ID back means a later put of the same object updates that row instead of
        // adding another.
        entity.setId(__assignedId4);
        attachEntity(entity);
        return __assignedId4;
    }

    /**
     * Gives the entity the cursor's BoxStore through its __boxStore field, where its ToOne fields
     * can reach the store.
     */
    private void attachEntity(CacheVideo entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
