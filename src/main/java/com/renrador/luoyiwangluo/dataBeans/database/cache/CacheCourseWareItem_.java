/*
 * Describes the CacheCourseWareItem entity to ObjectBox. It holds the entity's names, its id in
 * the model, its six stored properties, the id getter and the cursor factory, together with
 * relation descriptors for the url and source to-one links and the audio and video to-many lists.
 * CacheCourseWareItemCursor reads its property ids and id getter from the static fields here, and
 * the store reaches the factory through getCursorFactory. Each interface method returns one of the
 * shared static values.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;

import java.util.List;

public final class CacheCourseWareItem_ implements EntityInfo<CacheCourseWareItem> {
    public static final java.lang.Class<CacheCourseWareItem> __ENTITY_CLASS = CacheCourseWareItem.class;

    public static final java.lang.String __ENTITY_NAME = "CacheCourseWareItem";

    public static final java.lang.String __DB_NAME = "CacheCourseWareItem";

    /**
     * The entity's numeric id in the store model, which is separate from the entity name strings
     * above.
     */
    public static final int __ENTITY_ID = 42;

    public static final io.objectbox.internal.CursorFactory<CacheCourseWareItem> __CURSOR_FACTORY = new CacheCourseWareItemCursor.Factory();

    static final CacheCourseWareItemIdGetter __ID_GETTER = new CacheCourseWareItemIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order, so moving
     * this line below them would give each Property a null entity.
     */
    public final static CacheCourseWareItem_ __INSTANCE = new CacheCourseWareItem_();

    /**
     * The arguments are the entity, the ordinal (the property's index in __ALL_PROPERTIES), the
     * property id in the model, the Java type and the name. This property is also flagged as the
     * id and given the database name "id".
     */
    public final static io.objectbox.Property<CacheCourseWareItem> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<CacheCourseWareItem> size = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "size");

    public final static io.objectbox.Property<CacheCourseWareItem> originaFileKey = new io.objectbox.Property<>(__INSTANCE, 2, 3, java.lang.String.class, "originaFileKey");

    public final static io.objectbox.Property<CacheCourseWareItem> context = new io.objectbox.Property<>(__INSTANCE, 3, 4, java.lang.String.class, "context");

    /**
     * The ordinal is 4 but the property id is 6, so ordinals and ids need not match. This column
     * holds the url target's id and is the one the url relation below refers to.
     */
    public final static io.objectbox.Property<CacheCourseWareItem> urlId = new io.objectbox.Property<>(__INSTANCE, 4, 6, long.class, "urlId", true);

    public final static io.objectbox.Property<CacheCourseWareItem> sourceId = new io.objectbox.Property<>(__INSTANCE, 5, 7, long.class, "sourceId", true);

    /**
     * The array order matches each property's ordinal; for example, index 4 holds urlId, whose
     * ordinal is 4.
     */
    public final static io.objectbox.Property<CacheCourseWareItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            size,
            originaFileKey,
            context,
            urlId,
            sourceId
    };

    public final static io.objectbox.Property<CacheCourseWareItem> __ID_PROPERTY = id;

    @Override
    public java.lang.Class<CacheCourseWareItem> getEntityClass() {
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
    public io.objectbox.Property<CacheCourseWareItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CacheCourseWareItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<CacheCourseWareItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<CacheCourseWareItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id through the entity's getter. CacheCourseWareItemCursor uses it via __ID_GETTER.
     */
    static final class CacheCourseWareItemIdGetter implements io.objectbox.internal.IdGetter<CacheCourseWareItem> {
        @Override
        public long getId(CacheCourseWareItem object) {
            return object.getId();
        }
    }

    /** To-one relation "url" to target entity "CacheBean"; see also {@link CacheBean_}. */
    public static final io.objectbox.relation.RelationInfo<CacheCourseWareItem, CacheBean> url =
            new io.objectbox.relation.RelationInfo<>(
            __INSTANCE,
            CacheBean_.__INSTANCE,
            urlId,
            new io.objectbox.internal.ToOneGetter<CacheCourseWareItem>() {
                // Hands the relation the entity's url ToOne, the same object the cursor stores
                // before writing the record.
                @Override
                public io.objectbox.relation.ToOne<CacheBean> getToOne(CacheCourseWareItem entity) {
                    return entity.url;
                }
            });

    /** To-one relation "source" to target entity "CacheSource"; see also {@link CacheSource_}. */
    public static final io.objectbox.relation.RelationInfo<CacheCourseWareItem, CacheSource> source =
            new io.objectbox.relation.RelationInfo<>(
            __INSTANCE,
            CacheSource_.__INSTANCE,
            sourceId,
            new io.objectbox.internal.ToOneGetter<CacheCourseWareItem>() {
                // Hands the relation the entity's source ToOne, whose target id is written into
                // sourceId.
                @Override
                public io.objectbox.relation.ToOne<CacheSource> getToOne(CacheCourseWareItem entity) {
                    return entity.source;
                }
            });

    /** To-many relation "audio" to target entity "AudioItem"; see also {@link AudioItem_}. */
    public static final io.objectbox.relation.RelationInfo<CacheCourseWareItem, AudioItem> audio =
            new io.objectbox.relation.RelationInfo<>(
            __INSTANCE,
            AudioItem_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<CacheCourseWareItem>() {
                // Returns the live audio list, which the cursor passes to checkApplyToManyToDb.
                // The trailing 20 identifies this relation in the store model.
                @Override
                public List<AudioItem> getToMany(CacheCourseWareItem entity) {
                    return entity.audio;
                }
            },
            20

    );

    /** To-many relation "video" to target entity "VideoItem"; see also {@link VideoItem_}. */
    public static final io.objectbox.relation.RelationInfo<CacheCourseWareItem, VideoItem> video =
            new io.objectbox.relation.RelationInfo<>(
            __INSTANCE,
            VideoItem_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<CacheCourseWareItem>() {
                // Returns the live video list. The trailing 21 identifies this relation in the
                // store model.
                @Override
                public List<VideoItem> getToMany(CacheCourseWareItem entity) {
                    return entity.video;
                }
            },
            21

    );


}
