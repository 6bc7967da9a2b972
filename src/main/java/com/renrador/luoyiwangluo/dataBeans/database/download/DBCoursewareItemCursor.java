/*
 * Writes DBCoursewareItem objects, whose only stored field besides the id is the image link's
 * target id. put saves an unsaved image first and then writes the record in one collect call. It
 * stores the returned id on the entity, links the entity to the store and applies pending changes
 * to its audios list.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DBCoursewareItemCursor extends Cursor<DBCoursewareItem> {
    private final static DBCoursewareItem_.DBCoursewareItemIdGetter ID_GETTER = DBCoursewareItem_.__ID_GETTER;

    private final static int __ID_imageId = DBCoursewareItem_.imageId.id;


    public DBCoursewareItemCursor(Transaction tx, long cursor, BoxStore store) {
        super(tx, cursor, DBCoursewareItem_.__INSTANCE, store);
    }

    @Override
    public final long getId(DBCoursewareItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBCoursewareItem entity) {
        ToOne<DBImage> image = entity.image;
        // Saving the image first makes getTargetId below return its real id, and the image cursor
        // is closed even if that put fails.
        if (image != null && image.internalRequiresPutTarget()) {
            Cursor<DBImage> targetCursor = getRelationTargetCursor(DBImage.class);
            try {
                image.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Flag 3 opens and completes the record in one call because only imageId needs a slot. An
        // entity id of 0 gets a new id from the store.
        long __assignedId = collect313311(this.cursor, entity.getId(), 3, 0, null, 0, null, 0, null, 0, null, __ID_imageId, entity.image.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // This needs the id set above, so it must stay after setId.
        checkApplyToManyToDb(entity.audios, DBCoursewareAudioItem.class);
        return __assignedId;
    }

    private void attachEntity(DBCoursewareItem entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DBCoursewareItem> {
        @Override
        public Cursor<DBCoursewareItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DBCoursewareItemCursor(tx, cursor, boxStore);
        }
    }
}
