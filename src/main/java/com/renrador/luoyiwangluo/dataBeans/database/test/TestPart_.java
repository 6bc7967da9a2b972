/*
 * Describes the TestPart entity to the object store: name, entity id, class, cursor factory, id
 * getter, three properties and two relations to TestBean. Each EntityInfo getter returns one of
 * the static fields. TestPartCursor reads data.id and beanId.id when writing, and TestBean_.parts
 * uses beanId as the link from parts back to their bean.
 */
package com.renrador.luoyiwangluo.dataBeans.database.test;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class TestPart_ implements EntityInfo<TestPart> {
    public final static String __DB_NAME = "TestPart";

    public final static int __ENTITY_ID = 38;

    public final static String __ENTITY_NAME = "TestPart";

    public final static Class<TestPart> __ENTITY_CLASS = TestPart.class;

    public final static CursorFactory<TestPart> __CURSOR_FACTORY = new TestPartCursor.Factory();

    @SuppressWarnings("unchecked")
    final static TestPartIdGetter __ID_GETTER = new TestPartIdGetter();

    /**
     * Created before the Property and RelationInfo fields because static fields initialise in
     * order and each of those is built with __INSTANCE.
     */
    public final static TestPart_ __INSTANCE = new TestPart_();

    public final static Property<TestPart> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and property id differ here: data sits at position 1 but has id 3, while beanId sits
     * at position 2 with id 2. Code writing values must use the id field, as TestPartCursor does.
     */
    public final static Property<TestPart> data = new Property<>(__INSTANCE, 1, 3, int.class, "data");

    public final static Property<TestPart> beanId = new Property<>(__INSTANCE, 2, 2, long.class, "beanId", true);

    @SuppressWarnings("unchecked")
    public final static Property<TestPart>[] __ALL_PROPERTIES = new Property[] {
            id,
            data,
            beanId
    };

    public final static Property<TestPart> __ID_PROPERTY = id;

    /**
     * To-one relation stored in the beanId column; TestBean_.parts reads the same column from the
     * bean side.
     */
    public final static RelationInfo<TestPart, TestBean> bean = new RelationInfo<>(__INSTANCE, TestBean_.__INSTANCE, beanId,
            new ToOneGetter<TestPart>() {
                @Override
                public ToOne<TestBean> getToOne(TestPart entity) {
                    return entity.bean;
                }
            });

    /**
     * To-many with no column of its own in TestPart; it is keyed by the fixed relation number 19
     * instead of a property, and TestPartCursor applies its pending changes after each put.
     */
    public final static RelationInfo<TestPart, TestBean> many = new RelationInfo<>(__INSTANCE, TestBean_.__INSTANCE,
            new ToManyGetter<TestPart>() {
                @Override
                public List<TestBean> getToMany(TestPart entity) {
                    return entity.many;
                }
            }, 19);

    @SuppressWarnings("unchecked")
    @Override
    public Property<TestPart>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TestPart> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TestPart> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TestPart> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TestPart> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class TestPartIdGetter implements IdGetter<TestPart> {
        @Override
        public long getId(TestPart object) {
            return object.getId();
        }
    }

}
