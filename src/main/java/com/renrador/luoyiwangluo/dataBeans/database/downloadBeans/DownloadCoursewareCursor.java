/*
 * Writes DownloadCourseware objects into an ObjectBox store. put first stores any cover or source
 * target that still needs saving, so their ids exist. It then sends the entity's fields to the
 * native cursor in three collect calls: the first is flagged PUT_FLAG_FIRST, the second carries
 * three longs, and the last is flagged PUT_FLAG_COMPLETE with the entity id. The returned id is
 * set on the entity, the store is attached to it, and the items list is applied.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "DownloadCourseware".
 */
public final class DownloadCoursewareCursor extends Cursor<DownloadCourseware> {
    /**
     * Lets the store build this cursor for a transaction; DownloadCourseware_.__CURSOR_FACTORY
     * holds one instance.
     */
    static final class Factory implements CursorFactory<DownloadCourseware> {
        @Override
        public Cursor<DownloadCourseware> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadCoursewareCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DownloadCourseware_.DownloadCoursewareIdGetter ID_GETTER = DownloadCourseware_.__ID_GETTER;

    /**
     * Property ids are cached once and differ from field order, for example __ID_name is 12 and
     * __ID_errorMsg is 10.
     */
    private static final int __ID_userId = DownloadCourseware_.userId.id;
    private static final int __ID_orientId = DownloadCourseware_.orientId.id;
    private static final int __ID_description = DownloadCourseware_.description.id;
    private static final int __ID_orientJson = DownloadCourseware_.orientJson.id;
    private static final int __ID_name = DownloadCourseware_.name.id;
    private static final int __ID_errorMsg = DownloadCourseware_.errorMsg.id;
    private static final int __ID_createTime = DownloadCourseware_.createTime.id;
    private static final int __ID_updateTime = DownloadCourseware_.updateTime.id;
    private static final int __ID_coverId = DownloadCourseware_.coverId.id;
    private static final int __ID_sourceId = DownloadCourseware_.sourceId.id;

    public DownloadCoursewareCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadCourseware_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadCourseware entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DownloadCourseware entity) {
        ToOne<DownloadUrlBean> cover = entity.cover;
        // Cover is stored before the entity so that cover.getTargetId() in the final collect
        // yields the saved target's id.
        if (cover != null && cover.internalRequiresPutTarget()) {
            Cursor<DownloadUrlBean> targetCursor = getRelationTargetCursor(DownloadUrlBean.class);
            try {
                cover.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even when storing the target
                // throws.
                targetCursor.close();
            }
        }
        ToOne<DownloadSource> source = entity.source;
        if (source != null && source.internalRequiresPutTarget()) {
            Cursor<DownloadSource> targetCursor = getRelationTargetCursor(DownloadSource.class);
            try {
                source.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String description = entity.getDescription();
        // A property id of 0 makes collect skip that slot, so a null string is not written.
        int __id4 = description != null ? __ID_description : 0;
        String orientJson = entity.getOrientJson();
        int __id5 = orientJson != null ? __ID_orientJson : 0;
        String name = entity.getName();
        int __id6 = name != null ? __ID_name : 0;
        String errorMsg = entity.getErrorMsg();
        int __id7 = errorMsg != null ? __ID_errorMsg : 0;

        // Opening call with id 0 and PUT_FLAG_FIRST, carrying only the four string slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id4, description, __id5, orientJson, __id6, name, __id7, errorMsg);

        // Middle call with no flags, carrying userId, orientId and createTime; each collect313311
        // call here fills at most three long slots, so the six longs need two calls.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_userId, entity.getUserId(),
                __ID_orientId, entity.getOrientId(),
                __ID_createTime, entity.getCreateTime(),
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0);

        // Passes the entity id and PUT_FLAG_COMPLETE and returns the id the row was stored under;
        // an entity with id 0 gets a new one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                __ID_updateTime, entity.getUpdateTime(),
                __ID_coverId, entity.cover.getTargetId(),
                __ID_sourceId, entity.source.getTargetId(),
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so a later put of the same object updates this row instead of adding
        // another.
        entity.setId(__assignedId);

        attachEntity(entity);
        // apply to-many relations
        checkApplyToManyToDb(entity.items, DownloadCoursewareItem.class);
        return __assignedId;
    }

    private void attachEntity(DownloadCourseware entity) {
        // Gives the entity the store so its relations can be resolved after the put.
        entity.__boxStore = boxStoreForEntities;
    }

}
