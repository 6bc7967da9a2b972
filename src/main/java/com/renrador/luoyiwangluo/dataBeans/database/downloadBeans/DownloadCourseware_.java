/*
 * Describes the DownloadCourseware entity to ObjectBox: its class, property descriptors,
 * relations, id getter, cursor factory and entity id. Each Property pairs an ordinal (its position
 * in __ALL_PROPERTIES) with a property id, and DownloadCoursewareCursor writes by id. Cover and
 * source are to-ones stored in coverId and sourceId, and items is a to-many list of
 * DownloadCoursewareItem. Static fields initialise top to bottom, so __INSTANCE must come before
 * every descriptor that takes it.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "DownloadCourseware". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadCourseware_ implements EntityInfo<DownloadCourseware> {

    public static final Class<DownloadCourseware> __ENTITY_CLASS = DownloadCourseware.class;
    public static final DownloadCourseware_ __INSTANCE = new DownloadCourseware_();
    /**
     * Ordinal 0, property id 1, flagged as the primary key with the database name id.
     */
    public static final Property<DownloadCourseware> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DownloadCourseware> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");
    public static final Property<DownloadCourseware> orientId = new Property<>(__INSTANCE, 2, 3, long.class, "orientId");
    public static final Property<DownloadCourseware> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");
    public static final Property<DownloadCourseware> orientJson = new Property<>(__INSTANCE, 4, 5, String.class, "orientJson");
    /**
     * Ordinal and property id diverge here: name is ordinal 5 but id 12, and errorMsg is ordinal 6
     * but id 10. The cursor uses the ids, while array position follows the ordinals.
     */
    public static final Property<DownloadCourseware> name = new Property<>(__INSTANCE, 5, 12, String.class, "name");
    public static final Property<DownloadCourseware> errorMsg = new Property<>(__INSTANCE, 6, 10, String.class, "errorMsg");
    public static final Property<DownloadCourseware> createTime = new Property<>(__INSTANCE, 7, 7, long.class, "createTime");
    public static final Property<DownloadCourseware> updateTime = new Property<>(__INSTANCE, 8, 8, long.class, "updateTime");
    /**
     * coverId and sourceId hold the target ids of the cover and source relations; the cursor takes
     * them from the ToOne objects, not from entity getters.
     */
    public static final Property<DownloadCourseware> coverId = new Property<>(__INSTANCE, 9, 9, long.class, "coverId", true);
    public static final Property<DownloadCourseware> sourceId = new Property<>(__INSTANCE, 10, 11, long.class, "sourceId", true);
    /**
     * Order matches the ordinals 0 to 10.
     */
    public static final Property<DownloadCourseware>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            orientId,
            description,
            orientJson,
            name,
            errorMsg,
            createTime,
            updateTime,
            coverId,
            sourceId
    };
    public static final Property<DownloadCourseware> __ID_PROPERTY = id;
    /**
     * To-one to a DownloadUrlBean through coverId; the getter exposes the entity's cover field to
     * the library.
     */
    public static final RelationInfo<DownloadCourseware, DownloadUrlBean> cover =
            new RelationInfo<>(__INSTANCE, DownloadUrlBean_.__INSTANCE,
            coverId, new ToOneGetter<DownloadCourseware>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadCourseware entity) {
                    return entity.cover;
                }
            });
    public static final RelationInfo<DownloadCourseware, DownloadSource> source =
            new RelationInfo<>(__INSTANCE, DownloadSource_.__INSTANCE,
            sourceId, new ToOneGetter<DownloadCourseware>() {
                @Override
                public ToOne<DownloadSource> getToOne(DownloadCourseware entity) {
                    return entity.source;
                }
            });
    /**
     * To-many list of DownloadCoursewareItem; 13 is passed as the relation id.
     */
    public static final RelationInfo<DownloadCourseware, DownloadCoursewareItem> items =
            new RelationInfo<>(__INSTANCE, DownloadCoursewareItem_.__INSTANCE,new ToManyGetter<DownloadCourseware>() {
                @Override
                public List<DownloadCoursewareItem> getToMany(DownloadCourseware entity) {
                    return entity.items;
                }
            }, 13);
    public static final String __DB_NAME = "DownloadCourseware";
    public static final String __ENTITY_NAME = "DownloadCourseware";
    static final DownloadCoursewareIdGetter __ID_GETTER = new DownloadCoursewareIdGetter();
    /**
     * The store uses this factory to open DownloadCoursewareCursor instances for transactions.
     */
    public static final CursorFactory<DownloadCourseware> __CURSOR_FACTORY = new DownloadCoursewareCursor.Factory();
    public static final int __ENTITY_ID = 27;

    static final class DownloadCoursewareIdGetter implements IdGetter<DownloadCourseware> {
        @Override
        public long getId(DownloadCourseware object) {
            // Reads the id straight from the entity; the cursor's getId delegates here through
            // ID_GETTER.
            return object.getId();
        }
    }

    @Override
    public Class<DownloadCourseware> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DownloadCourseware> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<DownloadCourseware>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DownloadCourseware> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadCourseware> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns __ENTITY_ID, 27, the number the store uses for this entity type.
        return __ENTITY_ID;
    }
}
