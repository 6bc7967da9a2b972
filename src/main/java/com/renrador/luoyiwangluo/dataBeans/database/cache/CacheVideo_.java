/*
 * Schema description of the CacheVideo entity for ObjectBox. It holds static name and ID
 * constants, eleven Property descriptors, and two to-one relations to CacheBean named coverUrl and
 * resourceUrl. CacheVideoCursor reads the .id of these properties when it writes rows. The store
 * uses the getters to find the property list, the ID getter and the cursor factory. __INSTANCE is
 * declared above the properties, which pass it to their constructors during static initialisation.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

public final class CacheVideo_ implements EntityInfo<CacheVideo> {

    /** @internal */
    public static final String __DB_NAME = "CacheVideo";

    /** @internal */
    public static final int __ENTITY_ID = 49;

    /** @internal */
    public static final String __ENTITY_NAME = "CacheVideo";

    /** @internal */
    public static final Class<CacheVideo> __ENTITY_CLASS = CacheVideo.class;

    /** @internal */
    public static final CursorFactory<CacheVideo> __CURSOR_FACTORY = new CacheVideoCursor.Factory();

    /** @internal */
    final static CacheVideoIdGetter __ID_GETTER = new CacheVideoIdGetter();

    /** @internal */
    public static final CacheVideo_ __INSTANCE = new CacheVideo_();

    /**
     * Ordinals run 0 to 10 in declaration order. The second number is the stored schema ID and is
     * not sequential, as with url at 30, pageNo at 31 and resourceUrlId at 32.
     */
    public static final Property<CacheVideo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CacheVideo> userId =
            new Property<>(__INSTANCE, 1, 5, long.class, "userId");

    public static final Property<CacheVideo> url =
            new Property<>(__INSTANCE, 2, 30, String.class, "url");

    public static final Property<CacheVideo> fileSize =
            new Property<>(__INSTANCE, 3, 24, long.class, "fileSize");

    public static final Property<CacheVideo> orientId =
            new Property<>(__INSTANCE, 4, 15, long.class, "orientId");

    public static final Property<CacheVideo> name =
            new Property<>(__INSTANCE, 5, 3, String.class, "name");

    public static final Property<CacheVideo> pageNo =
            new Property<>(__INSTANCE, 6, 31, int.class, "pageNo");

    /**
     * isCollection is declared as int, so it is stored as an int and is written in an int slot by
     * CacheVideoCursor.
     */
    public static final Property<CacheVideo> isCollection =
            new Property<>(__INSTANCE, 7, 7, int.class, "isCollection");

    public static final Property<CacheVideo> type =
            new Property<>(__INSTANCE, 8, 9, int.class, "type");

    /**
     * coverUrlId and resourceUrlId are the only two properties with the trailing true flag. Each
     * holds the target ID of one of the two relations below. Both point at CacheBean, so only the
     * column tells them apart.
     */
    public static final Property<CacheVideo> coverUrlId =
            new Property<>(__INSTANCE, 9, 29, long.class, "coverUrlId", true);

    public static final Property<CacheVideo> resourceUrlId =
            new Property<>(__INSTANCE, 10, 32, long.class, "resourceUrlId", true);

    /**
     * Entries must sit at the index given by their ordinal, 0 through 10, so keep this list and
     * the ordinals in step.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CacheVideo>[] __ALL_PROPERTIES = new Property[]{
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

    public static final Property<CacheVideo> __ID_PROPERTY = id;


    /**
     * Binds coverUrlId to the entity's coverUrl ToOne. resourceUrl below does the same for
     * resourceUrlId. CacheVideoCursor.put saves the targets of both before storing their IDs.
     */
    public static final RelationInfo<CacheVideo, CacheBean> coverUrl =
            new RelationInfo<>(__INSTANCE, CacheBean_.__INSTANCE,
            coverUrlId, new io.objectbox.internal.ToOneGetter<CacheVideo>() {
      @Override
      public io.objectbox.relation.ToOne<CacheBean> getToOne(CacheVideo entity) {
              return entity.coverUrl;
      }
    }
    );

    public static final RelationInfo<CacheVideo, CacheBean> resourceUrl =
            new RelationInfo<>(__INSTANCE, CacheBean_.__INSTANCE,
            resourceUrlId, new io.objectbox.internal.ToOneGetter<CacheVideo>() {
      @Override
      public io.objectbox.relation.ToOne<CacheBean> getToOne(CacheVideo entity) {
              return entity.resourceUrl;
      }
    }
    );

    /**
     * All getters return the static fields above, so the same objects are shared by every caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<CacheVideo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<CacheVideo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CacheVideo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CacheVideo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CacheVideo> getCursorFactory() {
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
     * Used by CacheVideoCursor.getId and handed to the store through getIdGetter. It returns the
     * entity's current ID, which is 0 until put assigns one.
     */
    static final class CacheVideoIdGetter implements IdGetter<CacheVideo> {
        @Override
        public long getId(CacheVideo object) {
            return object.getId();
        }
    }


}
