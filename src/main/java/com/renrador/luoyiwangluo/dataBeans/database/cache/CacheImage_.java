/*
 * Describes the CacheImage entity to the ObjectBox store: its database name, entity ID, the
 * factory that builds CacheImageCursor instances, an ID getter, one Property per stored column and
 * two to-one relations that point at CacheBean. All metadata sits in static fields of one shared
 * instance, and the EntityInfo getters hand those fields back unchanged. Static fields initialize
 * top to bottom, so __INSTANCE must come before the Property fields that receive it, every
 * Property before __ALL_PROPERTIES, and coverUrlId and resourceUrlId before the RelationInfo
 * fields that use them; any other order would leave nulls inside these objects.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CacheImage_ implements EntityInfo<CacheImage> {

    public final static String __DB_NAME = "CacheImage";
    public final static int __ENTITY_ID = 48;
    public final static String __ENTITY_NAME = "CacheImage";
    public final static Class<CacheImage> __ENTITY_CLASS = CacheImage.class;
    public final static CursorFactory<CacheImage> __CURSOR_FACTORY = new CacheImageCursor.Factory();
    final static CacheImage_.CacheImageIdGetter __ID_GETTER = new CacheImage_.CacheImageIdGetter();
    public final static CacheImage_ __INSTANCE = new CacheImage_();

    /**
     * In each Property the first number is the ordinal and the second is the property ID that a
     * cursor sends when writing the value. For example, url has ordinal 2 and ID 2, while userId
     * has ordinal 1 but ID 4. The extra arguments here flag id as the ID property and name its
     * database column "id".
     */
    public static final Property<CacheImage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CacheImage> userId = new Property<>(__INSTANCE, 1, 4, long.class, "userId");
    public static final Property<CacheImage> url = new Property<>(__INSTANCE, 2, 2, String.class, "url");
    public static final Property<CacheImage> fileSize = new Property<>(__INSTANCE, 3, 5, long.class, "fileSize");
    public static final Property<CacheImage> orientId = new Property<>(__INSTANCE, 4, 6, long.class, "orientId");
    public static final Property<CacheImage> name = new Property<>(__INSTANCE, 5, 7, String.class, "name");
    public static final Property<CacheImage> pageNo = new Property<>(__INSTANCE, 6, 8, int.class, "pageNo");
    public static final Property<CacheImage> isCollection = new Property<>(__INSTANCE, 7, 9, int.class, "isCollection");
    public static final Property<CacheImage> type = new Property<>(__INSTANCE, 8, 10, int.class, "type");
    /**
     * coverUrlId and resourceUrlId hold the CacheBean target IDs of the coverUrl and resourceUrl
     * relations declared below.
     */
    public static final Property<CacheImage> coverUrlId = new Property<>(__INSTANCE, 9, 11, long.class, "coverUrlId", true);
    public static final Property<CacheImage> resourceUrlId = new Property<>(__INSTANCE, 10, 12, long.class, "resourceUrlId", true);
    /**
     * Entries follow ordinal order, so entry i is the property that was created with ordinal i.
     */
    public final static Property<CacheImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            url,
            fileSize,
            orientId,
            name,
            pageNo,
            isCollection,
            type,
            coverUrlId,
            resourceUrlId
    };
    public final static Property<CacheImage> __ID_PROPERTY = id;
    /**
     * Ties the coverUrlId column to the entity's coverUrl field. The getter lets the library read
     * that ToOne from any CacheImage it is given.
     */
    public static final RelationInfo<CacheImage, CacheBean> coverUrl = new RelationInfo<>(CacheImage_.__INSTANCE,
            CacheBean_.__INSTANCE, CacheImage_.coverUrlId, new ToOneGetter<CacheImage>() {
        @Override
        public ToOne<CacheBean> getToOne(CacheImage entity) {
            return entity.coverUrl;
        }
    });
    /**
     * Same wiring as coverUrl, but for resourceUrl and its resourceUrlId column.
     */
    public static final RelationInfo<CacheImage, CacheBean> resourceUrl = new RelationInfo<>(CacheImage_.__INSTANCE,
            CacheBean_.__INSTANCE, CacheImage_.resourceUrlId, new ToOneGetter<CacheImage>() {
        @Override
        public ToOne<CacheBean> getToOne(CacheImage entity) {
            return entity.resourceUrl;
        }
    });

    @Override
    public Class<CacheImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<CacheImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CacheImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CacheImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CacheImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }


    /**
     * Returns the entity's own getId value; getIdGetter exposes this single shared instance.
     */
    static final class CacheImageIdGetter implements IdGetter<CacheImage> {
        @Override
        public long getId(CacheImage object) {
            return object.getId();
        }
    }
}
