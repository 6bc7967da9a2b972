/*
 * Schema description of the VideoItem entity for ObjectBox. It covers seven properties, including
 * three floats, and one to-one relation from url to CacheBean stored in urlId. VideoItemCursor
 * reads these properties' IDs to write rows. The store uses the getters to reach the property
 * list, the ID getter and the cursor factory. __INSTANCE comes before the properties because
 * static fields initialise in textual order and each property takes it.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

public final class VideoItem_ implements EntityInfo<VideoItem> {

    /** @internal */
    public static final String __DB_NAME = "VideoItem";

    /** @internal */
    public static final int __ENTITY_ID = 46;

    /** @internal */
    public static final String __ENTITY_NAME = "VideoItem";

    /** @internal */
    public static final Class<VideoItem> __ENTITY_CLASS = VideoItem.class;

    /** @internal */
    public static final CursorFactory<VideoItem> __CURSOR_FACTORY = new VideoItemCursor.Factory();

    /** @internal */
    final static VideoItemIdGetter __ID_GETTER = new VideoItemIdGetter();

    /** @internal */
    public static final VideoItem_ __INSTANCE = new VideoItem_();

    /**
     * The arguments are ordinal 0, schema ID 1, and the true flag with the extra "id" name that
     * marks the ID property.
     */
    public static final Property<VideoItem> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VideoItem> size =
            new Property<>(__INSTANCE, 1, 2, long.class, "size");

    public static final Property<VideoItem> originaFileKey =
            new Property<>(__INSTANCE, 2, 3, String.class, "originaFileKey");

    /**
     * Stored as float. VideoItemCursor puts x in the one float slot of its first collect call and
     * y and time in the second.
     */
    public static final Property<VideoItem> x =
            new Property<>(__INSTANCE, 3, 4, float.class, "x");

    public static final Property<VideoItem> y =
            new Property<>(__INSTANCE, 4, 5, float.class, "y");

    public static final Property<VideoItem> time =
            new Property<>(__INSTANCE, 5, 6, float.class, "time");

    /**
     * Ordinal 6 but schema ID 8, because schema IDs follow the stored schema, not the ordinal. The
     * trailing true appears only on this property, the target-ID column of the url relation.
     */
    public static final Property<VideoItem> urlId =
            new Property<>(__INSTANCE, 6, 8, long.class, "urlId", true);

    /**
     * Index in this array must equal each property's ordinal, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VideoItem>[] __ALL_PROPERTIES = new Property[]{
                id,
                    size,
                    originaFileKey,
                    x,
                    y,
                    time,
                    urlId
            };

    public static final Property<VideoItem> __ID_PROPERTY = id;


    /**
     * Links urlId to the entity's url ToOne field, read through the anonymous getter without
     * reflection.
     */
    public static final RelationInfo<VideoItem, CacheBean> url =
            new RelationInfo<>(__INSTANCE, CacheBean_.__INSTANCE,
            urlId, new io.objectbox.internal.ToOneGetter<VideoItem>() {
      @Override
      public io.objectbox.relation.ToOne<CacheBean> getToOne(VideoItem entity) {
              return entity.url;
      }
    }
    );

    /**
     * Each getter returns a static constant, so repeated calls give the same shared objects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<VideoItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<VideoItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoItem> getCursorFactory() {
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
     * Returns the entity's stored ID, 0 before the first put. VideoItemCursor.getId delegates
     * here.
     */
    static final class VideoItemIdGetter implements IdGetter<VideoItem> {
        @Override
        public long getId(VideoItem object) {
            return object.getId();
        }
    }


}
