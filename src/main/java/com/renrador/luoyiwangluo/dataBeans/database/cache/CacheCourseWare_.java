/*
 * Describes the CacheCourseWare entity to ObjectBox. It holds the entity's names, its id in the
 * model, its nineteen stored properties, the id getter and the cursor factory. It also defines the
 * to-one relation coverUrl, stored through coverUrlId, and the to-many relation courseware to
 * CacheCourseWareItem. CacheCourseWareCursor caches the property ids defined here and takes
 * __ID_GETTER, and the store and queries use the Property and RelationInfo constants. Each
 * interface method returns one of the shared static values.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;

import java.util.List;

public final class CacheCourseWare_ implements EntityInfo<CacheCourseWare> {
    public static final java.lang.Class<CacheCourseWare> __ENTITY_CLASS = CacheCourseWare.class;

    public static final java.lang.String __ENTITY_NAME = "CacheCourseWare";

    public static final java.lang.String __DB_NAME = "CacheCourseWare";

    /**
     * The entity's numeric id in the store model, which is separate from the name strings above.
     */
    public static final int __ENTITY_ID = 41;

    public static final io.objectbox.internal.CursorFactory<CacheCourseWare> __CURSOR_FACTORY = new CacheCourseWareCursor.Factory();

    static final CacheCourseWareIdGetter __ID_GETTER = new CacheCourseWareIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order, so moving
     * this line below them would give each Property a null entity.
     */
    public final static CacheCourseWare_ __INSTANCE = new CacheCourseWare_();

    /**
     * The arguments are the entity, the ordinal (the property's index in __ALL_PROPERTIES), the
     * property id in the model, the Java type and the name. This property is also flagged as the
     * id and named "id" in the database.
     */
    public final static io.objectbox.Property<CacheCourseWare> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and id differ here: userId sits at index 1 but has id 3, and 3 is the value the
     * cursor passes as __ID_userId.
     */
    public final static io.objectbox.Property<CacheCourseWare> userId = new io.objectbox.Property<>(__INSTANCE, 1, 3, long.class, "userId");

    public final static io.objectbox.Property<CacheCourseWare> orientId = new io.objectbox.Property<>(__INSTANCE, 2, 2, long.class, "orientId");

    public final static io.objectbox.Property<CacheCourseWare> resourceId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "resourceId");

    public final static io.objectbox.Property<CacheCourseWare> isCollection = new io.objectbox.Property<>(__INSTANCE, 4, 6, int.class, "isCollection");

    public final static io.objectbox.Property<CacheCourseWare> description = new io.objectbox.Property<>(__INSTANCE, 5, 7, java.lang.String.class, "description");

    public final static io.objectbox.Property<CacheCourseWare> type = new io.objectbox.Property<>(__INSTANCE, 6, 8, int.class, "type");

    public final static io.objectbox.Property<CacheCourseWare> sortCode = new io.objectbox.Property<>(__INSTANCE, 7, 9, int.class, "sortCode");

    public final static io.objectbox.Property<CacheCourseWare> resourceUrl = new io.objectbox.Property<>(__INSTANCE, 8, 10, java.lang.String.class, "resourceUrl");

    public final static io.objectbox.Property<CacheCourseWare> photoUrl = new io.objectbox.Property<>(__INSTANCE, 9, 11, java.lang.String.class, "photoUrl");

    public final static io.objectbox.Property<CacheCourseWare> createTime = new io.objectbox.Property<>(__INSTANCE, 10, 12, java.lang.String.class, "createTime");

    /**
     * fileSize and price are declared int, but the cursor writes them through long slots.
     */
    public final static io.objectbox.Property<CacheCourseWare> fileSize = new io.objectbox.Property<>(__INSTANCE, 11, 13, int.class, "fileSize");

    public final static io.objectbox.Property<CacheCourseWare> price = new io.objectbox.Property<>(__INSTANCE, 12, 14, int.class, "price");

    public final static io.objectbox.Property<CacheCourseWare> name = new io.objectbox.Property<>(__INSTANCE, 13, 15, java.lang.String.class, "name");

    public final static io.objectbox.Property<CacheCourseWare> shopstatus = new io.objectbox.Property<>(__INSTANCE, 14, 16, int.class, "shopstatus");

    public final static io.objectbox.Property<CacheCourseWare> courseId = new io.objectbox.Property<>(__INSTANCE, 15, 17, int.class, "courseId");

    public final static io.objectbox.Property<CacheCourseWare> status = new io.objectbox.Property<>(__INSTANCE, 16, 18, int.class, "status");

    /**
     * resourceType is written on its own in the cursor's final collect call, the one that
     * completes the put.
     */
    public final static io.objectbox.Property<CacheCourseWare> resourceType = new io.objectbox.Property<>(__INSTANCE, 17, 19, int.class, "resourceType");

    /**
     * Holds the stored id of the cover target and is the column the coverUrl relation below uses.
     */
    public final static io.objectbox.Property<CacheCourseWare> coverUrlId = new io.objectbox.Property<>(__INSTANCE, 18, 20, long.class, "coverUrlId", true);

    /**
     * The array order follows the ordinals 0 to 18, so each property's ordinal equals its index
     * here.
     */
    public final static io.objectbox.Property<CacheCourseWare>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            userId,
            orientId,
            resourceId,
            isCollection,
            description,
            type,
            sortCode,
            resourceUrl,
            photoUrl,
            createTime,
            fileSize,
            price,
            name,
            shopstatus,
            courseId,
            status,
            resourceType,
            coverUrlId
    };

    public final static io.objectbox.Property<CacheCourseWare> __ID_PROPERTY = id;

    @Override
    public java.lang.Class<CacheCourseWare> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public java.lang.String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<CacheCourseWare>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CacheCourseWare> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<CacheCourseWare> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<CacheCourseWare> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id through the entity's getter. CacheCourseWareCursor uses it via __ID_GETTER.
     */
    static final class CacheCourseWareIdGetter implements io.objectbox.internal.IdGetter<CacheCourseWare> {
        @Override
        public long getId(CacheCourseWare object) {
            return object.getId();
        }
    }

    /** To-one relation "coverUrl" to target entity "CacheBean"; see also {@link CacheBean_}. */
    public static final io.objectbox.relation.RelationInfo<CacheCourseWare, CacheBean> coverUrl =
            new io.objectbox.relation.RelationInfo<>(
            __INSTANCE,
            CacheBean_.__INSTANCE,
            coverUrlId,
            new io.objectbox.internal.ToOneGetter<CacheCourseWare>() {
                // Returns the entity's coverUrl ToOne, which the relation uses to read or set the
                // target.
                @Override
                public io.objectbox.relation.ToOne<CacheBean> getToOne(CacheCourseWare entity) {
                    return entity.coverUrl;
                }
            });

    /** To-many relation "courseware" to target entity "CacheCourseWareItem"; see also {@link CacheCourseWareItem_}. */
    public static final io.objectbox.relation.RelationInfo<CacheCourseWare, CacheCourseWareItem> courseware =
            new io.objectbox.relation.RelationInfo<>(
            __INSTANCE,
            CacheCourseWareItem_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<CacheCourseWare>() {
                // Returns the live courseware list, which the cursor applies after each put. The
                // trailing 22 identifies this relation in the store model.
                @Override
                public List<CacheCourseWareItem> getToMany(CacheCourseWare entity) {
                    return entity.courseware;
                }
            },
            22

    );


}
