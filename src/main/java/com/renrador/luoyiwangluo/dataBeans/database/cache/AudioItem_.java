/*
 * Describes the AudioItem entity to ObjectBox: its name, model entity id, every property with its
 * ordinal and property id, the id property, and the url relation to CacheBean. All of this is
 * static and hangs off the single __INSTANCE. AudioItemCursor reads its property ids and id getter
 * from here, and __CURSOR_FACTORY in turn builds that cursor. The EntityInfo methods only return
 * these constants.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class AudioItem_ implements EntityInfo<AudioItem> {

    /**
     * Must stay above the Property fields: statics initialise in textual order and each Property
     * takes this instance, so moving it down would give them null.
     */
    public static final AudioItem_ __INSTANCE = new AudioItem_();

    /**
     * Each Property gets its ordinal and then its property id; ordinals follow the order of
     * __ALL_PROPERTIES, but property ids need not (urlId is ordinal 6 but id 8).
     */
    public static final Property<AudioItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");
    public static final Property<AudioItem> size = new Property<>(__INSTANCE, 1, 2, long.class, "size");
    public static final Property<AudioItem> originaFileKey = new Property<>(__INSTANCE, 2, 3,
            String.class, "originaFileKey");
    public static final Property<AudioItem> x = new Property<>(__INSTANCE, 3, 4, Float.TYPE, "x");
    public static final Property<AudioItem> y = new Property<>(__INSTANCE, 4, 5, Float.TYPE, "y");
    public static final Property<AudioItem> time = new Property<>(__INSTANCE, 5, 6, Float.TYPE, "time");
    /**
     * Holds the target id of the url relation declared below; AudioItemCursor fills it from
     * url.getTargetId().
     */
    public static final Property<AudioItem> urlId = new Property<>(__INSTANCE, 6, 8, long.class, "urlId", true);

    /**
     * Kept in ordinal order, from id at 0 to urlId at 6.
     */
    public static final Property<AudioItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            size,
            originaFileKey,
            x,
            y,
            time,
            urlId
    };

    public static final Property<AudioItem> __ID_PROPERTY = id;
    public static final Class<AudioItem> __ENTITY_CLASS = AudioItem.class;
    public static final String __ENTITY_NAME = "AudioItem";
    public static final String __DB_NAME = "AudioItem";

    /**
     * Model entity id reported by getEntityId.
     */
    public static final int __ENTITY_ID = 45;

    /**
     * Ties the url ToOne to CacheBean through the urlId property; the getter hands the library
     * each entity's url ToOne.
     */
    public static final RelationInfo<AudioItem, CacheBean> url = new RelationInfo<>(__INSTANCE,
            CacheBean_.__INSTANCE, urlId, new ToOneGetter<AudioItem>() {
        @Override
        public ToOne<CacheBean> getToOne(AudioItem entity) {
            return entity.url;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<AudioItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AudioItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AudioItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AudioItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AudioItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Serves both getIdGetter and AudioItemCursor.getId.
     */
    static final class AudioItemIdGetter implements IdGetter<AudioItem> {
        public long getId(AudioItem object) {
            return object.getId();
        }
    }

    static final AudioItemIdGetter __ID_GETTER = new AudioItemIdGetter();

    /**
     * Returned by getCursorFactory; the store uses it to open AudioItemCursor instances.
     */
    public static final CursorFactory<AudioItem> __CURSOR_FACTORY = new AudioItemCursor.Factory();


}
