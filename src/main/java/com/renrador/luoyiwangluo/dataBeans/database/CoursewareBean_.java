/*
 * Describes the CoursewareBean entity to ObjectBox: its store name, entity id 14, four properties
 * and three relations, plus the id getter and cursor factory ObjectBox uses to read and write it.
 * All of this metadata lives in static fields, and the EntityInfo methods below return those
 * fields or matching literals. Queries can reference properties such as description through these
 * fields, and other code reaches the metadata through __INSTANCE. The picFile relation is backed
 * by the picFileId property, while videos and audios are to-many relations identified only by a
 * relation number.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "CoursewareBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CoursewareBean_ implements EntityInfo<CoursewareBean> {

    public static final String __DB_NAME = "CoursewareBean";
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "CoursewareBean";
    public static final Class<CoursewareBean> __ENTITY_CLASS = CoursewareBean.class;
    public static final CursorFactory<CoursewareBean> __CURSOR_FACTORY = new CoursewareBeanCursor.Factory();
    static final CoursewareBeanIdGetter __ID_GETTER = new CoursewareBeanIdGetter();
    /**
     * __INSTANCE must be created before the Property and RelationInfo fields below, because Java
     * runs static initializers in order and each of those fields takes __INSTANCE; moved lower,
     * they would receive null.
     */
    public static final CoursewareBean_ __INSTANCE = new CoursewareBean_();
    /**
     * In each Property the second number is the position in __ALL_PROPERTIES (0 to 3 here) and the
     * third is the model property id that cursors pass when writing; the id property is also
     * flagged as the id and stored under the name id.
     */
    public static final Property<CoursewareBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<CoursewareBean> orientImageId =
            new Property<>(__INSTANCE, 1, 3, long.class, "orientImageId");
    public static final Property<CoursewareBean> description =
            new Property<>(__INSTANCE, 2, 4, String.class, "description");
    /**
     * Holds the id of the DownloadFile that picFile points to; the picFile relation below names
     * this as its id property.
     */
    public static final Property<CoursewareBean> picFileId =
            new Property<>(__INSTANCE, 3, 5, long.class, "picFileId", true);
    public static final Property<CoursewareBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            orientImageId,
            description,
            picFileId
    };
    public static final Property<CoursewareBean> __ID_PROPERTY = id;
    /**
     * To-one relation to DownloadFile; the getter lets ObjectBox reach the entity's ToOne field
     * picFile.
     */
    public static final RelationInfo<CoursewareBean, DownloadFile> picFile = new RelationInfo<>(__INSTANCE,
            DownloadFile_.__INSTANCE, picFileId, new ToOneGetter<CoursewareBean>() {
        @Override
        public ToOne<DownloadFile> getToOne(CoursewareBean entity) {
            return entity.picFile;
        }
    });
    /**
     * To-many relations have no id property here; the trailing 5 and 6 tell videos and audios
     * apart as relation ids in the model.
     */
    public static final RelationInfo<CoursewareBean, Videos> videos = new RelationInfo<>(__INSTANCE,
            Videos_.__INSTANCE, new ToManyGetter<CoursewareBean>() {
        @Override
        public List<Videos> getToMany(CoursewareBean entity) {
            return entity.videos;
        }
    }, 5);
    public static final RelationInfo<CoursewareBean, Audios> audios = new RelationInfo<>(__INSTANCE,
            Audios_.__INSTANCE, new ToManyGetter<CoursewareBean>() {
        @Override
        public List<Audios> getToMany(CoursewareBean entity) {
            return entity.audios;
        }
    }, 6);

    @Override
    public Class<CoursewareBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CoursewareBean";
    }

    /**
     * Returns the same value as __ENTITY_ID, so both must change together.
     */
    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public Property<CoursewareBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CoursewareBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CoursewareBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CoursewareBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CoursewareBean";
    }

    /**
     * Package-private so other classes in this package can reuse it, as CoursewareCursor does with
     * the matching getter in Courseware_; it reads the id through the entity's getter.
     */
    static final class CoursewareBeanIdGetter implements IdGetter<CoursewareBean> {
        @Override
        public long getId(CoursewareBean object) {
            return object.getId();
        }
    }

}
