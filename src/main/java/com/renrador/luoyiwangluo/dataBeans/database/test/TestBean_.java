/*
 * Describes the TestBean entity to the object store: name, entity id, class, cursor factory, id
 * getter, two properties and the parts relation. Each EntityInfo getter simply returns one of the
 * static fields. Cursor code reads the static Property objects directly, as TestBeanCursor does
 * with state.id. All fields are static and fixed once the class is loaded.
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

public final class TestBean_ implements EntityInfo<TestBean> {
    public final static String __DB_NAME = "TestBean";

    public final static int __ENTITY_ID = 37;

    public final static String __ENTITY_NAME = "TestBean";

    public final static Class<TestBean> __ENTITY_CLASS = TestBean.class;

    public final static CursorFactory<TestBean> __CURSOR_FACTORY = new TestBeanCursor.Factory();

    @SuppressWarnings("unchecked")
    final static TestBeanIdGetter __ID_GETTER = new TestBeanIdGetter();

    /**
     * Must be created before the Property and RelationInfo fields below, since static fields
     * initialise in textual order and each of those takes __INSTANCE as its owner; placed lower,
     * they would receive null.
     */
    public final static TestBean_ __INSTANCE = new TestBean_();

    public final static Property<TestBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The two numbers are the ordinal, meaning the position in __ALL_PROPERTIES, and the property
     * id; state's id 2 is the key TestBeanCursor writes under.
     */
    public final static Property<TestBean> state = new Property<>(__INSTANCE, 1, 2, int.class, "state");

    @SuppressWarnings("unchecked")
    public final static Property<TestBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            state
    };

    public final static Property<TestBean> __ID_PROPERTY = id;

    /**
     * Back side of TestPart.bean: a bean's parts are the TestPart objects whose beanId column
     * holds this bean's id, reached through the two getters.
     */
    public final static RelationInfo<TestBean, TestPart> parts = new RelationInfo<>(__INSTANCE, TestPart_.__INSTANCE,
            new ToManyGetter<TestBean>() {
                @Override
                public List<TestPart> getToMany(TestBean entity) {
                    return entity.parts;
                }
            }, TestPart_.beanId,
            new ToOneGetter<TestPart>() {
                @Override
                public ToOne<TestBean> getToOne(TestPart entity) {
                    return entity.bean;
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<TestBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TestBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TestBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TestBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TestBean> getEntityClass() {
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
    static final class TestBeanIdGetter implements IdGetter<TestBean> {
        @Override
        public long getId(TestBean object) {
            return object.getId();
        }
    }

}
