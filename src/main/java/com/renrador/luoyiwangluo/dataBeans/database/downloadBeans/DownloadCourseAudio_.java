/*
 * Describes the DownloadCourseAudio entity to ObjectBox: its schema name and entity id, an id key,
 * two longs, three floats, two timestamps and the beanId column behind one ToOne relation to
 * DownloadUrlBean. It also supplies the cursor factory and the id getter.
 * DownloadCourseAudioCursor copies property ids from these constants, so the two classes must
 * agree.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DownloadCourseAudio_ implements EntityInfo<DownloadCourseAudio> {

    public static final String __DB_NAME = "DownloadCourseAudio";
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "DownloadCourseAudio";

    public static final Class<DownloadCourseAudio> __ENTITY_CLASS = DownloadCourseAudio.class;

    public static final CursorFactory<DownloadCourseAudio> __CURSOR_FACTORY = new DownloadCourseAudioCursor.Factory();
    static final DownloadCourseAudioIdGetter __ID_GETTER = new DownloadCourseAudioIdGetter();
    /**
     * __INSTANCE must be assigned before the Property and RelationInfo fields below read it.
     * Static fields initialize in text order, so moving this line lower would pass them null.
     */
    public static final DownloadCourseAudio_ __INSTANCE = new DownloadCourseAudio_();

    /**
     * The ordinal 0 is this property's index in __ALL_PROPERTIES. The id 1 is what collect calls
     * use. The true marks it as the key.
     */
    public static final Property<DownloadCourseAudio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadCourseAudio> size = new Property<>(__INSTANCE, 1, 2, long.class, "size");

    /**
     * x, y and time are floats. The cursor therefore sends them in the float slots of
     * collect002033, not with the longs.
     */
    public static final Property<DownloadCourseAudio> x = new Property<>(__INSTANCE, 2, 3, float.class, "x");

    public static final Property<DownloadCourseAudio> y = new Property<>(__INSTANCE, 3, 4, float.class, "y");

    public static final Property<DownloadCourseAudio> time = new Property<>(__INSTANCE, 4, 5, float.class, "time");

    public static final Property<DownloadCourseAudio> createTime = new Property<>(__INSTANCE, 5, 6, long.class, "createTime");

    public static final Property<DownloadCourseAudio> updateTime = new Property<>(__INSTANCE, 6, 7, long.class, "updateTime");

    /**
     * beanId has ordinal 7 and id 8, and holds the target id of the bean relation below.
     */
    public static final Property<DownloadCourseAudio> beanId = new Property<>(__INSTANCE, 7, 8, long.class, "beanId", true);

    /**
     * Properties are listed in ordinal order, so each one's index matches its second constructor
     * argument.
     */
    public static final Property<DownloadCourseAudio>[] __ALL_PROPERTIES = new Property[]{
            id,
            size,
            x,
            y,
            time,
            createTime,
            updateTime,
            beanId
    };
    public static final Property<DownloadCourseAudio> __ID_PROPERTY = id;
    /**
     * Ties bean to DownloadUrlBean through beanId. The getter gives library code the ToOne field
     * of a given instance.
     */
    public static final RelationInfo<DownloadCourseAudio, DownloadUrlBean> bean = new RelationInfo<>(__INSTANCE, DownloadUrlBean_.__INSTANCE,
            beanId,
            new ToOneGetter<DownloadCourseAudio>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadCourseAudio entity) {
                    return entity.bean;
                }
            });

    @Override
    public Class<DownloadCourseAudio> getEntityClass() {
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
        // This must remain this entity's id in the store's schema. It differs from the 31 and 33
        // used by the sibling entities.
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DownloadCourseAudio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadCourseAudio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<DownloadCourseAudio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadCourseAudio> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadCourseAudioIdGetter implements IdGetter<DownloadCourseAudio> {
        @Override
        public long getId(DownloadCourseAudio object) {
            // Returns the id that DownloadCourseAudioCursor.put sets through setId.
            return object.getId();
        }
    }
}
