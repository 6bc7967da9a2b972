/*
 * Writes ImageBean objects to the ObjectBox store in a single native call, then stores the
 * returned id back on the entity.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ImageBean}.
 */
public final class ImageBeanCursor extends Cursor<ImageBean> {

    static final class Factory implements CursorFactory<ImageBean> {
        public Cursor<ImageBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ImageBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final ImageBean_.ImageBeanIdGetter ID_GETTER = ImageBean_.__ID_GETTER;

    private final static int __ID_orientId = ImageBean_.orientId.id;
    private final static int __ID_userId = ImageBean_.userId.id;

    public ImageBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImageBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ImageBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table.
     */
    @Override
    public final long put(ImageBean entity) {

        // Flag 3 marks the call as both first and last, because orientId and userId fit in two of
        // the four long slots and the rest carry id 0. With an entity id of 0 the store assigns a
        // new id; otherwise the existing row is replaced.
        long __insertedId = collect004000(cursor, entity.getId(), 3, __ID_orientId, entity.getOrientId(), __ID_userId, entity.getUserId(), 0, 0, 0, 0);

        entity.setId(__insertedId);
        return __insertedId;
    }
}
