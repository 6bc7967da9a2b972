/*
 * Describes the CachePart entity to the ObjectBox store: its name and entity ID, the
 * CachePartCursor factory, an ID getter, seven Property columns and one to-one relation, bean,
 * that points at CacheBean. The metadata is static fields of one shared instance, which the
 * EntityInfo methods return as is. Statics initialize in textual order, so __INSTANCE must precede
 * the properties, the properties must precede __ALL_PROPERTIES, and beanId must precede the bean
 * RelationInfo. Otherwise these objects would capture nulls.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CachePart_ implements EntityInfo<CachePart> {

    public final static String __DB_NAME = "CachePart";
    public final static int __ENTITY_ID = 40;
    public final static String __ENTITY_NAME = "CachePart";
    public final static Class<CachePart> __ENTITY_CLASS = CachePart.class;
    public final static CursorFactory<CachePart> __CURSOR_FACTORY = new CachePartCursor.Factory();
    final static CachePart_.CachePartIdGetter __ID_GETTER = new CachePart_.CachePartIdGetter();
    public final static CachePart_ __INSTANCE = new CachePart_();

    /**
     * Each Property lists its ordinal first and its property ID second. The ID is the number
     * CachePartCursor sends. For example, state is ordinal 5 with ID 2, while downloaded is
     * ordinal 1 with ID 3.
     */
    public static final Property<CachePart> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CachePart> downloaded = new Property<>(__INSTANCE, 1, 3, long.class, "downloaded");
    public static final Property<CachePart> size = new Property<>(__INSTANCE, 2, 4, long.class, "size");
    public static final Property<CachePart> start = new Property<>(__INSTANCE, 3, 5, long.class, "start");
    public static final Property<CachePart> end = new Property<>(__INSTANCE, 4, 6, long.class, "end");
    public static final Property<CachePart> state = new Property<>(__INSTANCE, 5, 2, int.class, "state");
    /**
     * beanId holds the CacheBean target ID of the bean relation declared below.
     */
    public static final Property<CachePart> beanId = new Property<>(__INSTANCE, 6, 7, long.class, "beanId", true);

    /**
     * Listed in ordinal order: entry i has ordinal i.
     */
    public final static Property<CachePart>[] __ALL_PROPERTIES = new Property[]{
            id,
            downloaded,
            size,
            start,
            end,
            state,
            beanId
    };
    public final static Property<CachePart> __ID_PROPERTY = id;
    /**
     * Connects the beanId column to the entity's bean field; the getter returns that ToOne for a
     * given CachePart.
     */
    public static final RelationInfo<CachePart, CacheBean> bean = new RelationInfo<>(CachePart_.__INSTANCE,
            CacheBean_.__INSTANCE, CachePart_.beanId, new ToOneGetter<CachePart>() {
        @Override
        public ToOne<CacheBean> getToOne(CachePart entity) {
            return entity.bean;
        }
    });

    @Override
    public Class<CachePart> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<CachePart>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CachePart> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CachePart> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CachePart> getCursorFactory() {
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
     * Returns the entity's getId value for the cursor and for getIdGetter callers.
     */
    static final class CachePartIdGetter implements IdGetter<CachePart> {
        @Override
        public long getId(CachePart object) {
            return object.getId();
        }
    }
}
