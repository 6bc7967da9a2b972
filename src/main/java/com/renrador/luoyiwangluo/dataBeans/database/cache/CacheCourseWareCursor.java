/*
 * Writes CacheCourseWare objects into an ObjectBox store inside a transaction. If the cover target
 * has been set but not stored, put saves it first through a CacheBean cursor. It then streams the
 * entity's fields to the native cursor in four collect calls: the first is flagged PUT_FLAG_FIRST,
 * and the last is flagged PUT_FLAG_COMPLETE and returns the stored id. That id is written back to
 * the entity, the entity is bound to the store, and pending changes to its courseware list are
 * applied. Property ids come from CacheCourseWare_, and the store builds this cursor for each
 * transaction through Factory.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CacheCourseWareCursor extends Cursor<CacheCourseWare> {
    private static final CacheCourseWare_.CacheCourseWareIdGetter ID_GETTER = CacheCourseWare_.__ID_GETTER;

    /**
     * Property ids are read once from CacheCourseWare_, so each put passes plain ints to the
     * collect calls instead of looking them up.
     */
    private static final int __ID_userId = CacheCourseWare_.userId.id;
    private static final int __ID_orientId = CacheCourseWare_.orientId.id;
    private static final int __ID_resourceId = CacheCourseWare_.resourceId.id;
    private static final int __ID_isCollection = CacheCourseWare_.isCollection.id;
    private static final int __ID_description = CacheCourseWare_.description.id;
    private static final int __ID_type = CacheCourseWare_.type.id;
    private static final int __ID_sortCode = CacheCourseWare_.sortCode.id;
    private static final int __ID_resourceUrl = CacheCourseWare_.resourceUrl.id;
    private static final int __ID_photoUrl = CacheCourseWare_.photoUrl.id;
    private static final int __ID_createTime = CacheCourseWare_.createTime.id;
    private static final int __ID_fileSize = CacheCourseWare_.fileSize.id;
    private static final int __ID_price = CacheCourseWare_.price.id;
    private static final int __ID_name = CacheCourseWare_.name.id;
    private static final int __ID_shopstatus = CacheCourseWare_.shopstatus.id;
    private static final int __ID_courseId = CacheCourseWare_.courseId.id;
    private static final int __ID_status = CacheCourseWare_.status.id;
    private static final int __ID_resourceType = CacheCourseWare_.resourceType.id;
    private static final int __ID_coverUrlId = CacheCourseWare_.coverUrlId.id;

    public CacheCourseWareCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CacheCourseWare_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CacheCourseWare entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CacheCourseWare entity) {
        // A cover object that has been set but not stored yet must be put first, in the same
        // transaction, so that its id exists when coverUrlId is written below. The target cursor
        // is closed even if that put throws.
        ToOne<CacheBean> coverUrl = entity.coverUrl;
        if (coverUrl != null && coverUrl.internalRequiresPutTarget()) {
            Cursor<CacheBean> targetCursorCacheBean = getRelationTargetCursor(CacheBean.class);
            try {
                coverUrl.internalPutTarget(targetCursorCacheBean);
            } finally {
                targetCursorCacheBean.close();
            }
        }

        String description = entity.getDescription();
        // A property id of 0 marks a slot as unused, so a null string is left out of the record
        // rather than written.
        int __id9 = description != null ? __ID_description : 0;
        String resourceUrl = entity.getResourceUrl();
        int __id10 = resourceUrl != null ? __ID_resourceUrl : 0;
        String photoUrl = entity.getPhotoUrl();
        int __id11 = photoUrl != null ? __ID_photoUrl : 0;
        String createTime = entity.getCreateTime();
        int __id12 = createTime != null ? __ID_createTime : 0;

        // The key stays 0 in every call but the last, and PUT_FLAG_FIRST opens the record that the
        // following calls extend.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id9, description, __id10, resourceUrl, __id11, photoUrl, __id12, createTime);

        String name = entity.getName();
        int __id14 = name != null ? __ID_name : 0;

        // Slots come in groups by position: three strings, one byte array, three longs, three
        // ints, one float and one double. Here name takes the first string slot; userId, orientId
        // and resourceId take the long slots; and isCollection, type and sortCode take the int
        // slots.
        collect313311(cursor, 0, 0, __id14, name, 0, null, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_orientId, entity.getOrientId(), __ID_resourceId, entity.getResourceId(), __ID_isCollection, entity.isCollection(), __ID_type, entity.getType(), __ID_sortCode, entity.getSortCode(), 0, 0, 0, 0);
        // The cover target id is read after the target put above, so it is the stored id. fileSize
        // and price go through long slots here, although they are int properties in
        // CacheCourseWare_.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_coverUrlId, entity.coverUrl.getTargetId(), __ID_fileSize, entity.getFileSize(), __ID_price, entity.getPrice(), __ID_shopstatus, entity.getShopstatus(), __ID_courseId, entity.getCourseId(), __ID_status, entity.getStatus(), 0, 0, 0, 0);
        // Only this call passes the entity's real id together with PUT_FLAG_COMPLETE, which
        // finishes the record. An id of 0 makes the store assign a new one, and that id is
        // returned.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_resourceType, entity.getResourceType(), 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        attachEntity(entity);
        // Must follow setId, because the to-many changes are stored against the parent's assigned
        // id.
        checkApplyToManyToDb(entity.courseware, CacheCourseWareItem.class);
        return __assignedId;
    }

    private void attachEntity(CacheCourseWare entity) {
        // Binding the store lets the entity's relations load their targets later.
        entity.__boxStore = boxStoreForEntities;
    }
    static final class Factory implements CursorFactory<CacheCourseWare> {
        @Override
        public Cursor<CacheCourseWare> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CacheCourseWareCursor(tx, cursor, boxStore);
        }
    }
}
