/*
 * Describes the DownloadVideoBean entity to ObjectBox: its names, model entity ID, seven stored
 * properties, ID getter, cursor factory and two to-one relations. The store, queries and
 * DownloadVideoBeanCursor read these static constants, and the EntityInfo getters at the bottom
 * return them. The two relations tie the beanId and sourceId columns to the entity's bean and
 * source ToOne fields. The cursor resolves those ToOne targets before writing the column values.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated properties for entity {@link DownloadVideoBean}.
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadVideoBean_ implements EntityInfo<DownloadVideoBean> {

// Constants for ID, ID PROPERTY and entity (static part)
public static final String __DB_NAME = "DownloadVideoBean";

public static final int __ENTITY_ID = 35;

public static final String __ENTITY_NAME = "DownloadVideoBean";

public static final Class<DownloadVideoBean> __ENTITY_CLASS = DownloadVideoBean.class;

/**
 * The factory and ID getter are created before __INSTANCE. Everything below takes __INSTANCE as
 * its owner, and static fields initialise in textual order. Any of them placed above this line
 * would receive null.
 */
public static final CursorFactory<DownloadVideoBean> __CURSOR_FACTORY = new DownloadVideoBeanCursor.Factory();

    static final DownloadVideoBeanIdGetter __ID_GETTER = new DownloadVideoBeanIdGetter();

public static final DownloadVideoBean_ __INSTANCE = new DownloadVideoBean_();

/**
 * The arguments are owner, ordinal, property ID, Java type and name. true marks the ID property,
 * followed by its database name.
 */
public static final Property<DownloadVideoBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

/**
 * Ordinals run 0 to 6 in __ALL_PROPERTIES order, but property IDs do not; for example, userId is
 * ordinal 2 with ID 7. The cursor writes by ID, not by position.
 */
public static final Property<DownloadVideoBean> time = new Property<>(__INSTANCE, 1, 2, float.class, "time");

public static final Property<DownloadVideoBean> userId = new Property<>(__INSTANCE, 2, 7, long.class, "userId");

public static final Property<DownloadVideoBean> beanId = new Property<>(__INSTANCE, 3, 3, long.class, "beanId");

public static final Property<DownloadVideoBean> createTime = new Property<>(__INSTANCE, 4, 4, long.class, "createTime");

public static final Property<DownloadVideoBean> updateTime = new Property<>(__INSTANCE, 5, 5, long.class, "updateTime");

/**
 * Unlike the others, sourceId takes a trailing true flag. The cursor fills it from
 * source.getTargetId() rather than from an entity getter.
 */
public static final Property<DownloadVideoBean> sourceId = new Property<>(__INSTANCE, 6, 8, long.class, "sourceId", true);

/**
 * The order must match the ordinals 0 to 6, so keep it in step when adding a property.
 */
@SuppressWarnings("unchecked")
public static final Property<DownloadVideoBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        time,
        userId,
        beanId,
        createTime,
        updateTime,
        sourceId
};

public static final Property<DownloadVideoBean> __ID_PROPERTY = id;

/**
 * Links the beanId column to the bean ToOne, whose target is a DownloadUrlBean. When saving, the
 * cursor puts an unsaved target first and then writes entity.getBeanId() into this column.
 */
public static final RelationInfo<DownloadVideoBean, DownloadUrlBean> bean =
            new RelationInfo<>(
                    __INSTANCE,
                    DownloadUrlBean_.__INSTANCE,
                    beanId,
                    new ToOneGetter<DownloadVideoBean>() {
                        @Override
                        public ToOne<DownloadUrlBean> getToOne(DownloadVideoBean downloadVideoBean) {
                            return downloadVideoBean.bean;
                        }
                    });

/**
 * Links the sourceId column to the source ToOne, whose target is a DownloadSource. The cursor
 * stores this column's value from the ToOne's target ID.
 */
public static final RelationInfo<DownloadVideoBean, DownloadSource> source =
            new RelationInfo<>(
                    __INSTANCE,
                    DownloadSource_.__INSTANCE,
                    sourceId,
                    new ToOneGetter<DownloadVideoBean>() {
                        @Override
                        public ToOne<DownloadSource> getToOne(DownloadVideoBean downloadVideoBean) {
                            return downloadVideoBean.source;
                        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DownloadVideoBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadVideoBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadVideoBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadVideoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadVideoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the ID through getId. The cursor's getId uses it, and getIdGetter exposes it to the
     * store.
     */
    static final class DownloadVideoBeanIdGetter implements IdGetter<DownloadVideoBean> {
        @Override
        public long getId(DownloadVideoBean object) {
            return object.getId();
        }
    }

}
