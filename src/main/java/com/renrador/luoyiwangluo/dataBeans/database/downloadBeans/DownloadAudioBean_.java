/*
 * Describes the DownloadAudioBean entity to ObjectBox: its schema name and entity id, its six long
 * properties with id as the key, and its two ToOne relations. It also supplies the cursor factory
 * and the id getter. The cursor class copies property ids from the Property constants here, so
 * both classes must describe the same schema.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DownloadAudioBean_ implements EntityInfo<DownloadAudioBean> {

    public static final String __DB_NAME = "DownloadAudioBean";
    public static final int __ENTITY_ID = 31;
    public static final String __ENTITY_NAME = "DownloadAudioBean";

    public static final Class<DownloadAudioBean> __ENTITY_CLASS = DownloadAudioBean.class;

    public static final CursorFactory<DownloadAudioBean> __CURSOR_FACTORY = new DownloadAudioBeanCursor.Factory();
    static final DownloadAudioBeanIdGetter __ID_GETTER = new DownloadAudioBeanIdGetter();
    /**
     * Static fields initialize in text order. __INSTANCE has to be set before the Property and
     * RelationInfo fields below, because each of them passes it in. Declared after them, they
     * would receive null.
     */
    public static final DownloadAudioBean_ __INSTANCE = new DownloadAudioBean_();

    /**
     * The second argument is the ordinal, which is the index in __ALL_PROPERTIES. The third is the
     * property id that the cursor passes to collect calls. The true and the extra name mark this
     * as the id property.
     */
    public static final Property<DownloadAudioBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadAudioBean> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");

    public static final Property<DownloadAudioBean> beanId = new Property<>(__INSTANCE, 2, 3, long.class, "beanId");

    public static final Property<DownloadAudioBean> createTime = new Property<>(__INSTANCE, 3, 4, long.class, "createTime");

    public static final Property<DownloadAudioBean> updateTime = new Property<>(__INSTANCE, 4, 5, long.class, "updateTime");

    /**
     * Property ids need not be contiguous. sourceId has ordinal 5 but id 7, and no property here
     * uses 6. This column holds the target id of the source relation below.
     */
    public static final Property<DownloadAudioBean> sourceId = new Property<>(__INSTANCE, 5, 7, long.class, "sourceId", true);

    /**
     * Properties are listed in ordinal order, so each one's index here equals its second
     * constructor argument.
     */
    public static final Property<DownloadAudioBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            beanId,
            createTime,
            updateTime,
            sourceId
    };
    public static final Property<DownloadAudioBean> __ID_PROPERTY = id;
    /**
     * Links bean to DownloadUrlBean through the beanId column. The getter lets library code reach
     * the ToOne field of any instance.
     */
    public static final RelationInfo<DownloadAudioBean, DownloadUrlBean> bean = new RelationInfo<>(__INSTANCE, DownloadUrlBean_.__INSTANCE,
            beanId,
            new ToOneGetter<DownloadAudioBean>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadAudioBean entity) {
                    return entity.bean;
                }
            });
    /**
     * Source is linked the same way, stored in sourceId and pointing at DownloadSource.
     */
    public static final RelationInfo<DownloadAudioBean, DownloadSource> source = new RelationInfo<>(__INSTANCE, DownloadSource_.__INSTANCE,
            sourceId,
            new ToOneGetter<DownloadAudioBean>() {
                @Override
                public ToOne<DownloadSource> getToOne(DownloadAudioBean entity) {
                    return entity.source;
                }
            });

    @Override
    public Class<DownloadAudioBean> getEntityClass() {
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
    public int getEntityId() {
        // This must stay the entity's id in the store's schema. The other two entities in this
        // package use 32 and 33.
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DownloadAudioBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadAudioBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<DownloadAudioBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadAudioBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadAudioBeanIdGetter implements IdGetter<DownloadAudioBean> {
        @Override
        public long getId(DownloadAudioBean object) {
            // Returns the id that the cursor's put writes back through setId.
            return object.getId();
        }
    }
}
