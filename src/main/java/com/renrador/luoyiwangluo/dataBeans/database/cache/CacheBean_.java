/*
 * Describes the CacheBean entity to ObjectBox: its name, model entity id, six properties with
 * ordinals and property ids, the id property, a to-one relation to CacheSource and a to-many
 * relation to CachePart. Everything is static and tied to the single __INSTANCE. CacheBeanCursor
 * reads its property ids and id getter from here, and __CURSOR_FACTORY returns that cursor to the
 * store.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class CacheBean_ implements EntityInfo<CacheBean> {

    /**
     * Must precede the Property and RelationInfo fields, because statics initialise in textual
     * order and each one takes this instance.
     */
    public static final CacheBean_ __INSTANCE = new CacheBean_();

    /**
     * Arguments are ordinal then property id; ordinals track __ALL_PROPERTIES, while ids need not
     * (end is ordinal 4 with id 6, sourceId ordinal 5 with id 5).
     */
    public static final Property<CacheBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");
    public static final Property<CacheBean> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    public static final Property<CacheBean> size = new Property<>(__INSTANCE, 2, 3, long.class, "size");
    public static final Property<CacheBean> state = new Property<>(__INSTANCE, 3, 4, int.class, "state");
    public static final Property<CacheBean> end = new Property<>(__INSTANCE, 4, 6, String.class, "end");
    public static final Property<CacheBean> sourceId = new Property<>(__INSTANCE, 5, 5, long.class, "sourceId", true);

    /**
     * Kept in ordinal order, id first.
     */
    public static final Property<CacheBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            size,
            state,
            end,
            sourceId
    };

    public static final Property<CacheBean> __ID_PROPERTY = id;
    public static final Class<CacheBean> __ENTITY_CLASS = CacheBean.class;
    public static final String __ENTITY_NAME = "CacheBean";
    public static final String __DB_NAME = "CacheBean";
    /**
     * Model entity id reported by getEntityId.
     */
    public static final int __ENTITY_ID = 39;

    /**
     * Binds the source ToOne to CacheSource through sourceId; the getter returns that ToOne for a
     * given bean.
     */
    public static final RelationInfo<CacheBean, CacheSource> source = new RelationInfo<>(__INSTANCE,
            CacheSource_.__INSTANCE, sourceId, new ToOneGetter<CacheBean>() {
        @Override
        public ToOne<CacheSource> getToOne(CacheBean entity) {
            return entity.source;
        }
    });
    /**
     * A backlink with no property of its own on CacheBean: the parts list is built from CachePart
     * rows whose beanId holds this bean's id, and the second getter reaches each part's bean
     * ToOne.
     */
    public static final RelationInfo<CacheBean, CachePart> parts = new RelationInfo<>(__INSTANCE,
            CachePart_.__INSTANCE, new ToManyGetter<CacheBean>() {
        @Override
        public List<CachePart> getToMany(CacheBean entity) {
            return entity.parts;
        }
    }, CachePart_.beanId, new ToOneGetter<CachePart>() {
        @Override
        public ToOne<CacheBean> getToOne(CachePart entity) {
            return entity.bean;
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
    public Class<CacheBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CacheBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CacheBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CacheBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CacheBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by getIdGetter and by CacheBeanCursor.getId.
     */
    static final class CacheBeanIdGetter implements IdGetter<CacheBean> {
        public long getId(CacheBean object) {
            return object.getId();
        }
    }

    static final CacheBeanIdGetter __ID_GETTER = new CacheBeanIdGetter();

    /**
     * Returned by getCursorFactory so the store can open CacheBeanCursor instances.
     */
    public static final CursorFactory<CacheBean> __CURSOR_FACTORY = new CacheBeanCursor.Factory();


}
