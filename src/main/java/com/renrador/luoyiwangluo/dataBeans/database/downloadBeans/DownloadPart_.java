/*
 * Describes the DownloadPart entity to the ObjectBox store. It holds nine Property descriptors and
 * one to-one relation from the beanId column to DownloadUrlBean. The EntityInfo methods return the
 * name, class, numeric entity id, id getter and cursor factory. DownloadPartCursor reads the
 * property ids here when it writes rows, and its Factory is the one exposed by getCursorFactory.
 * __INSTANCE is built first because every descriptor below takes it as its owner during static
 * initialization.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToOne;

public final class DownloadPart_ implements EntityInfo<DownloadPart> {

    public static final DownloadPart_ __INSTANCE = new DownloadPart_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the property id
     * cursors write under. id is marked as the id property, stored as column id.
     */
    public static final io.objectbox.Property<DownloadPart> id = new io.objectbox.Property<>(__INSTANCE, 0,
            1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DownloadPart> size = new io.objectbox.Property<>(__INSTANCE, 1,
            2, long.class, "size");

    public static final io.objectbox.Property<DownloadPart> start = new io.objectbox.Property<>(__INSTANCE, 2,
            3, long.class, "start");

    public static final io.objectbox.Property<DownloadPart> end = new io.objectbox.Property<>(__INSTANCE, 3,
            4, long.class, "end");

    public static final io.objectbox.Property<DownloadPart> downloaded = new io.objectbox.Property<>(__INSTANCE, 4,
            5, long.class, "downloaded");

    /**
     * The only int column, which is why DownloadPartCursor passes state through an int slot
     * alongside the long size, start and end.
     */
    public static final io.objectbox.Property<DownloadPart> state = new io.objectbox.Property<>(__INSTANCE, 5,
            6, int.class, "state");

    /**
     * Property ids skip 7 here: createTime is 8 and updateTime is 9, while beanId at the last
     * position holds id 7.
     */
    public static final io.objectbox.Property<DownloadPart> createTime = new io.objectbox.Property<>(__INSTANCE, 6,
            8, long.class, "createTime");

    public static final io.objectbox.Property<DownloadPart> updateTime = new io.objectbox.Property<>(__INSTANCE, 7,
            9, long.class, "updateTime");

    public static final io.objectbox.Property<DownloadPart> beanId = new io.objectbox.Property<>(__INSTANCE, 8,
            7, long.class, "beanId", true);

    /**
     * Listed in ordinal order, 0 through 8; getAllProperties returns this same array.
     */
    public static final io.objectbox.Property<DownloadPart>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            size,
            start,
            end,
            downloaded,
            state,
            createTime,
            updateTime,
            beanId
    };

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DownloadPart> __ID_PROPERTY = id;

    /**
     * Gives the store the bean ToOne of a DownloadPart and names beanId as the column holding the
     * target DownloadUrlBean id.
     */
    public static final io.objectbox.relation.RelationInfo<DownloadPart, DownloadUrlBean> bean =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadUrlBean_.__INSTANCE,
                    beanId, new io.objectbox.internal.ToOneGetter<DownloadPart>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadPart entity) {
                    return entity.bean;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<DownloadPart>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DownloadPart> getIdProperty() {
        return __ID_PROPERTY;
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
    public Class<DownloadPart> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DownloadPart> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadPart> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own getId value; shared as __ID_GETTER by getIdGetter and by
     * DownloadPartCursor.getId.
     */
    static final class DownloadPartIdGetter implements IdGetter<DownloadPart> {
        @Override
        public long getId(DownloadPart object) {
            return object.getId();
        }
    }

    public static final String __ENTITY_NAME = "DownloadPart";

    public static final String __DB_NAME = "DownloadPart";

    public static final Class<DownloadPart> __ENTITY_CLASS = DownloadPart.class;

    public static final int __ENTITY_ID = 29;

    /**
     * Builds a DownloadPartCursor for each transaction and native cursor handle the store
     * supplies.
     */
    public static final CursorFactory<DownloadPart> __CURSOR_FACTORY = new DownloadPartCursor.Factory();

    static final DownloadPartIdGetter __ID_GETTER = new DownloadPartIdGetter();
}
