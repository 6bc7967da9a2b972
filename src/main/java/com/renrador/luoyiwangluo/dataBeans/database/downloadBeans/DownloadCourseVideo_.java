/*
 * Describes the DownloadCourseVideo entity to ObjectBox: its schema name and entity id, an id key,
 * size, the floats x, y and time, two timestamps and beanId, which backs one ToOne relation to
 * DownloadUrlBean. It also supplies the cursor factory and the id getter.
 * DownloadCourseVideoCursor copies its property ids from here, so the two classes must stay in
 * step.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DownloadCourseVideo_ implements EntityInfo<DownloadCourseVideo> {

    public static final String __DB_NAME = "DownloadCourseVideo";
    public static final int __ENTITY_ID = 33;
    public static final String __ENTITY_NAME = "DownloadCourseVideo";

    public static final Class<DownloadCourseVideo> __ENTITY_CLASS = DownloadCourseVideo.class;

    public static final CursorFactory<DownloadCourseVideo> __CURSOR_FACTORY = new DownloadCourseVideoCursor.Factory();
    static final DownloadCourseVideoIdGetter __ID_GETTER = new DownloadCourseVideoIdGetter();
    /**
     * __INSTANCE comes before every field that passes it in. Static fields initialize top to
     * bottom, so declaring it later would give those fields null.
     */
    public static final DownloadCourseVideo_ __INSTANCE = new DownloadCourseVideo_();

    /**
     * Argument two is the ordinal (the index in __ALL_PROPERTIES) and argument three is the
     * property id used by collect calls. The true marks the key.
     */
    public static final Property<DownloadCourseVideo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadCourseVideo> size = new Property<>(__INSTANCE, 1, 2, long.class, "size");

    /**
     * Float properties such as x travel in the float slots of collect002033.
     */
    public static final Property<DownloadCourseVideo> x = new Property<>(__INSTANCE, 2, 3, float.class, "x");

    public static final Property<DownloadCourseVideo> y = new Property<>(__INSTANCE, 3, 4, float.class, "y");

    public static final Property<DownloadCourseVideo> time = new Property<>(__INSTANCE, 4, 5, float.class, "time");

    public static final Property<DownloadCourseVideo> createTime = new Property<>(__INSTANCE, 5, 6, long.class, "createTime");

    public static final Property<DownloadCourseVideo> updateTime = new Property<>(__INSTANCE, 6, 7, long.class, "updateTime");

    /**
     * Ordinal 7, id 8. This column stores the target id of the bean relation below.
     */
    public static final Property<DownloadCourseVideo> beanId = new Property<>(__INSTANCE, 7, 8, long.class, "beanId", true);

    /**
     * Properties are listed by ordinal, so each one's index equals its second constructor
     * argument.
     */
    public static final Property<DownloadCourseVideo>[] __ALL_PROPERTIES = new Property[]{
            id,
            size,
            x,
            y,
            time,
            createTime,
            updateTime,
            beanId
    };
    public static final Property<DownloadCourseVideo> __ID_PROPERTY = id;
    /**
     * Connects bean to DownloadUrlBean via beanId. The getter hands library code the ToOne field
     * of an instance.
     */
    public static final RelationInfo<DownloadCourseVideo, DownloadUrlBean> bean = new RelationInfo<>(__INSTANCE, DownloadUrlBean_.__INSTANCE,
            beanId,
            new ToOneGetter<DownloadCourseVideo>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadCourseVideo entity) {
                    return entity.bean;
                }
            });

    @Override
    public Class<DownloadCourseVideo> getEntityClass() {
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
        // This must match the schema's id for this entity. The sibling entities use 31 and 32.
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DownloadCourseVideo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadCourseVideo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<DownloadCourseVideo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadCourseVideo> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadCourseVideoIdGetter implements IdGetter<DownloadCourseVideo> {
        @Override
        public long getId(DownloadCourseVideo object) {
            // Returns the id that DownloadCourseVideoCursor.put writes back through setId.
            return object.getId();
        }
    }
}
