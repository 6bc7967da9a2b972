/*
 * Describes the DownloadUrlBean entity to ObjectBox: its database and entity names, model entity
 * ID, five stored properties, ID getter, cursor factory and two to-many relations. The store,
 * queries and DownloadUrlBeanCursor all read these static constants. The EntityInfo getters at the
 * bottom simply return them. Each Property serves both as a query handle and as the source of the
 * property ID the cursor writes that value under.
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
 * ObjectBox generated properties for entity {@link DownloadUrlBean}.
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadUrlBean_ implements EntityInfo<DownloadUrlBean> {

// Constants for ID, ID PROPERTY and entity (static part)
public static final String __DB_NAME = "DownloadUrlBean";

public static final int __ENTITY_ID = 30;

public static final String __ENTITY_NAME = "DownloadUrlBean";

public static final Class<DownloadUrlBean> __ENTITY_CLASS = DownloadUrlBean.class;

/**
 * The factory and ID getter are created before __INSTANCE. The properties and relations below take
 * __INSTANCE as their owner, and static fields initialise in textual order. Any of them placed
 * above this line would receive null.
 */
public static final CursorFactory<DownloadUrlBean> __CURSOR_FACTORY = new DownloadUrlBeanCursor.Factory();

    static final DownloadUrlBeanIdGetter __ID_GETTER = new DownloadUrlBeanIdGetter();

public static final DownloadUrlBean_ __INSTANCE = new DownloadUrlBean_();

/**
 * The arguments are owner, ordinal (the position in __ALL_PROPERTIES), property ID, Java type and
 * name. true marks this as the ID property, and the last argument is its database name. For
 * example, size has ordinal 2 and ID 4, and the cursor writes it under 4.
 */
public static final Property<DownloadUrlBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public static final Property<DownloadUrlBean> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

public static final Property<DownloadUrlBean> size = new Property<>(__INSTANCE, 2, 4, long.class, "size");

public static final Property<DownloadUrlBean> state = new Property<>(__INSTANCE, 3, 5, int.class, "state");

public static final Property<DownloadUrlBean> errorMsg = new Property<>(__INSTANCE, 4, 6, String.class, "errorMsg");

/**
 * The order must match the ordinals 0 to 4, so keep it in step when adding a property.
 */
@SuppressWarnings("unchecked")
public static final Property<DownloadUrlBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        url,
        size,
        state,
        errorMsg
};

public static final Property<DownloadUrlBean> __ID_PROPERTY = id;

/**
 * A standalone to-many stored under relation ID 18, whose contents are taken from the entity's
 * sources list.
 */
public static final RelationInfo<DownloadUrlBean, DownloadSource> sources =
            new RelationInfo<>(
                    __INSTANCE,
                    DownloadSource_.__INSTANCE,
                    new ToManyGetter<DownloadUrlBean>() {
                        @Override
                        public List<DownloadSource> getToMany(DownloadUrlBean downloadUrlBean) {
                            return downloadUrlBean.sources;
                        }
    }, 18);

/**
 * A backlink: it holds the DownloadPart rows whose beanId, set through their bean ToOne, points at
 * this entity. It has no column of its own on DownloadUrlBean.
 */
public static final RelationInfo<DownloadUrlBean, DownloadPart> parts =
            new RelationInfo<>(
                    __INSTANCE,
                    DownloadPart_.__INSTANCE,
                    new ToManyGetter<DownloadUrlBean>() {
                        @Override
                        public List<DownloadPart> getToMany(DownloadUrlBean downloadUrlBean) {
                            return downloadUrlBean.parts;
                        }
                    }, DownloadPart_.beanId, new ToOneGetter<DownloadPart>() {
                        @Override
                        public ToOne<DownloadUrlBean> getToOne(DownloadPart downloadPart) {
                            return downloadPart.bean;
                        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DownloadUrlBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadUrlBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadUrlBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadUrlBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadUrlBean> getEntityClass() {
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
    static final class DownloadUrlBeanIdGetter implements IdGetter<DownloadUrlBean> {
        @Override
        public long getId(DownloadUrlBean object) {
            return object.getId();
        }
    }

}
