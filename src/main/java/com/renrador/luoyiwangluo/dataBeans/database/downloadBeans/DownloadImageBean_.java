/*
 * Describes the DownloadImageBean entity to the ObjectBox store. A singleton holds one Property
 * per stored field and two to-one relation descriptors, which tie the beanId and sourceId columns
 * to DownloadUrlBean and DownloadSource. It also holds the metadata the store reads through the
 * EntityInfo getters. The store opens a cursor through __CURSOR_FACTORY to write rows and reads
 * ids through __ID_GETTER. Static fields initialize top to bottom, so __INSTANCE must stay first,
 * because every Property and RelationInfo below receives it as its owning entity.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToOne;

public final class DownloadImageBean_ implements EntityInfo<DownloadImageBean> {

    public static final DownloadImageBean_ __INSTANCE = new DownloadImageBean_();

    /**
     * In each Property the second argument matches its position in __ALL_PROPERTIES, and the third
     * is the property id a cursor reads through .id. Here id is also flagged as the id property,
     * with column name id.
     */
    public static final io.objectbox.Property<DownloadImageBean> id = new io.objectbox.Property<>(__INSTANCE, 0,
            1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DownloadImageBean> userId = new io.objectbox.Property<>(__INSTANCE, 1,
            2, long.class, "userId");

    public static final io.objectbox.Property<DownloadImageBean> beanId = new io.objectbox.Property<>(__INSTANCE, 2,
            3, long.class, "beanId");

    public static final io.objectbox.Property<DownloadImageBean> createTime = new io.objectbox.Property<>(__INSTANCE, 3
            , 4, long.class, "createTime");

    public static final io.objectbox.Property<DownloadImageBean> updateTime = new io.objectbox.Property<>(__INSTANCE, 4
            , 5, long.class, "updateTime");

    /**
     * Ordinal 5 but property id 7, so positions and ids need not line up. sourceId is the
     * target-id column of the source relation below.
     */
    public static final io.objectbox.Property<DownloadImageBean> sourceId = new io.objectbox.Property<>(__INSTANCE, 5,
            7, long.class, "sourceId", true);

    /**
     * Listed in ordinal order 0 to 5; getAllProperties returns this very array, so every caller
     * shares one instance.
     */
    public static final io.objectbox.Property<DownloadImageBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            userId,
            beanId,
            createTime,
            updateTime,
            sourceId
    };

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DownloadImageBean> __ID_PROPERTY = id;

    /**
     * Binds the beanId column to the entity's bean ToOne field, which the anonymous getter returns
     * for a given entity; the target side is described by DownloadUrlBean_.__INSTANCE.
     */
    public static final io.objectbox.relation.RelationInfo<DownloadImageBean, DownloadUrlBean> bean =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadUrlBean_.__INSTANCE,
                    beanId, new io.objectbox.internal.ToOneGetter<DownloadImageBean>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadImageBean entity) {
                    return entity.bean;
                }
            });

    /**
     * Same pattern for the source relation: sourceId holds the id of the DownloadSource target,
     * and the getter returns the entity's source ToOne.
     */
    public static final io.objectbox.relation.RelationInfo<DownloadImageBean, DownloadSource> source =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadSource_.__INSTANCE,
                    sourceId, new io.objectbox.internal.ToOneGetter<DownloadImageBean>() {
                @Override
                public ToOne<DownloadSource> getToOne(DownloadImageBean entity) {
                    return entity.source;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<DownloadImageBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DownloadImageBean> getIdProperty() {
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
    public Class<DownloadImageBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DownloadImageBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadImageBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through getId on the entity; getIdGetter hands out the single __ID_GETTER
     * instance.
     */
    static final class DownloadImageBeanIdGetter implements IdGetter<DownloadImageBean> {
        @Override
        public long getId(DownloadImageBean object) {
            return object.getId();
        }
    }

    public static final String __ENTITY_NAME = "DownloadImageBean";

    public static final String __DB_NAME = "DownloadImageBean";

    public static final Class<DownloadImageBean> __ENTITY_CLASS = DownloadImageBean.class;

    public static final int __ENTITY_ID = 34;

    /**
     * Factory the store uses to open a DownloadImageBeanCursor when writing this entity.
     */
    public static final CursorFactory<DownloadImageBean> __CURSOR_FACTORY = new DownloadImageBeanCursor.Factory();

    static final DownloadImageBeanIdGetter __ID_GETTER = new DownloadImageBeanIdGetter();
}
