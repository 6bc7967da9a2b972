/*
 * Describes the CacheOthers entity to the ObjectBox store: its name and entity ID, the factory for
 * CacheOthersCursor, an ID getter, six Property columns and two to-one relations, bean and cover,
 * that both point at CacheBean. Every value is a static field of one shared instance, and the
 * EntityInfo methods return those fields. Declaration order matters because statics initialize top
 * to bottom: __INSTANCE is needed by the properties, the properties by __ALL_PROPERTIES, and
 * beanId and coverId by the RelationInfo fields. Moving any of them earlier would store nulls.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CacheOthers_ implements EntityInfo<CacheOthers> {

    public final static String __DB_NAME = "CacheOthers";
    public final static int __ENTITY_ID = 43;
    public final static String __ENTITY_NAME = "CacheOthers";
    public final static Class<CacheOthers> __ENTITY_CLASS = CacheOthers.class;
    public final static CursorFactory<CacheOthers> __CURSOR_FACTORY = new CacheOthersCursor.Factory();
    final static CacheOthers_.CacheOthersIdGetter __ID_GETTER = new CacheOthers_.CacheOthersIdGetter();
    public final static CacheOthers_ __INSTANCE = new CacheOthers_();

    /**
     * The first number is the ordinal and the second is the property ID used by CacheOthersCursor.
     * For example, name is ordinal 2 with ID 5, and url is ordinal 3 with ID 3. The id property is
     * also marked as the ID property, with the database column "id".
     */
    public static final Property<CacheOthers> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CacheOthers> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");
    public static final Property<CacheOthers> name = new Property<>(__INSTANCE, 2, 5, String.class, "name");
    public static final Property<CacheOthers> url = new Property<>(__INSTANCE, 3, 3, String.class, "url");
    /**
     * beanId and coverId hold the CacheBean target IDs of the bean and cover relations below.
     */
    public static final Property<CacheOthers> beanId = new Property<>(__INSTANCE, 4, 4, long.class, "beanId", true);
    public static final Property<CacheOthers> coverId = new Property<>(__INSTANCE, 5, 6, long.class, "coverId", true);

    /**
     * Kept in ordinal order, so entry i is the property whose ordinal is i.
     */
    public final static Property<CacheOthers>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            name,
            url,
            beanId,
            coverId
    };
    public final static Property<CacheOthers> __ID_PROPERTY = id;
    /**
     * Ties the beanId column to the entity's bean ToOne field, which the getter returns for the
     * entity it is given.
     */
    public static final RelationInfo<CacheOthers, CacheBean> bean = new RelationInfo<>(CacheOthers_.__INSTANCE,
            CacheBean_.__INSTANCE, CacheOthers_.beanId, new ToOneGetter<CacheOthers>() {
        @Override
        public ToOne<CacheBean> getToOne(CacheOthers entity) {
            return entity.bean;
        }
    });
    /**
     * Same wiring as bean, but for cover and its coverId column.
     */
    public static final RelationInfo<CacheOthers, CacheBean> cover = new RelationInfo<>(CacheOthers_.__INSTANCE,
            CacheBean_.__INSTANCE, CacheOthers_.coverId, new ToOneGetter<CacheOthers>() {
        @Override
        public ToOne<CacheBean> getToOne(CacheOthers entity) {
            return entity.cover;
        }
    });

    @Override
    public Class<CacheOthers> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<CacheOthers>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CacheOthers> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CacheOthers> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CacheOthers> getCursorFactory() {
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
     * CacheOthersCursor.getId delegates to this getter, and the getter reads the entity's getId.
     */
    static final class CacheOthersIdGetter implements IdGetter<CacheOthers> {
        @Override
        public long getId(CacheOthers object) {
            return object.getId();
        }
    }
}
