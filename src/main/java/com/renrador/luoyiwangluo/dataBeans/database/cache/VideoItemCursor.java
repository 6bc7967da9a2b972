/*
 * Stores VideoItem objects through ObjectBox. Factory makes a cursor for each transaction. put
 * first saves a pending url CacheBean target, then writes the item's values in two native collect
 * calls. The second call is keyed by the entity ID and returns the stored ID, which is set back on
 * the object before the store is attached.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class VideoItemCursor extends Cursor<VideoItem> {

    private static final VideoItem_.VideoItemIdGetter ID_GETTER = VideoItem_.__ID_GETTER;

    private final static int __ID_size = VideoItem_.size.id;

    private final static int __ID_originaFileKey = VideoItem_.originaFileKey.id;

    /**
     * x, y and time are float properties. Their schema IDs are copied here from VideoItem_ when
     * the class loads.
     */
    private final static int __ID_x = VideoItem_.x.id;

    private final static int __ID_y = VideoItem_.y.id;

    private final static int __ID_time = VideoItem_.time.id;

    private final static int __ID_urlId = VideoItem_.urlId.id;

    static final class Factory implements CursorFactory<VideoItem> {
        @Override
        public Cursor<VideoItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public VideoItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The row ID of the put object
     */
    @Override
    public final long put(VideoItem entity) {
        // An unsaved url target is stored first on a separate CacheBean cursor, closed in finally.
        // That way getTargetId in the next statement returns its real ID.
        ToOne<CacheBean> url = entity.url;
        if (url != null && url.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursor = getRelationTargetCursor(CacheBean.class);
            try {
                url.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String originaFileKey = entity.getOriginaFileKey();
        int __id2 = originaFileKey != null ? __ID_originaFileKey : 0;

        // collect313311 offers only one float slot. So this first call, with flag 1, carries
        // originaFileKey as its single used string, size and urlId as longs, and x as the float.
        collect313311(cursor, 0, 1, __id2, originaFileKey, 0, null, 0, null, 0, null, __ID_size, entity.getSize(), __ID_urlId, entity.url.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_x, entity.getX(), 0, 0);
        // collect002033 has 2 long, 3 float and 3 double slots, which leaves room for y and time.
        // Its flag 2 completes the record under entity.getId() and returns the stored ID, assigned
        // when that ID is 0.
        long __assignedId4 = collect002033(cursor, entity.getId(), 2, 0, 0, 0, 0, __ID_y, entity.getY(), __ID_time, entity.getTime(), 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId4);
        attachEntity(entity);
        return __assignedId4;
    }

    /**
     * Gives the stored item the cursor's BoxStore, the store its url ToOne can use later.
     */
    private void attachEntity(VideoItem entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
