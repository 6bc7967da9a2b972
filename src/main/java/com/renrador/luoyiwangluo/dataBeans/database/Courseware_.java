/*
 * Describes the Courseware entity to ObjectBox: store name, entity id 13, twelve properties, a
 * to-one coverFile relation to DownloadFile and a to-many pictures relation to CoursewareBean. All
 * metadata lives in static fields, and the EntityInfo methods return those fields or identical
 * literals. CoursewareCursor reads the property ids from here when it loads and reuses
 * __ID_GETTER, so the ids set below decide which properties its put writes to.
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
 * Properties for entity "Courseware". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Courseware_ implements EntityInfo<Courseware> {

    public static final String __DB_NAME = "Courseware";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "Courseware";
    public static final Class<Courseware> __ENTITY_CLASS = Courseware.class;
    public static final CursorFactory<Courseware> __CURSOR_FACTORY = new CoursewareCursor.Factory();
    static final CoursewareIdGetter __ID_GETTER = new CoursewareIdGetter();
    /**
     * Must stay above the Property and RelationInfo fields, which take __INSTANCE while static
     * initialization runs top to bottom; placed lower, they would get null.
     */
    public static final Courseware_ __INSTANCE = new Courseware_();
    /**
     * The second constructor number is the position in __ALL_PROPERTIES and the third is the model
     * property id. They can differ (orientId is at position 1 but has id 6), and only the third is
     * what CoursewareCursor passes when writing.
     */
    public static final Property<Courseware> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Courseware> orientId =
            new Property<>(__INSTANCE, 1, 6, long.class, "orientId");
    public static final Property<Courseware> userId =
            new Property<>(__INSTANCE, 2, 2, long.class, "userId");
    public static final Property<Courseware> name =
            new Property<>(__INSTANCE, 3, 5, String.class, "name");
    public static final Property<Courseware> fileSize =
            new Property<>(__INSTANCE, 4, 4, long.class, "fileSize");
    public static final Property<Courseware> descritpion =
            new Property<>(__INSTANCE, 5, 7, String.class, "descritpion");
    public static final Property<Courseware> type =
            new Property<>(__INSTANCE, 6, 8, int.class, "type");
    public static final Property<Courseware> state =
            new Property<>(__INSTANCE, 7, 9, int.class, "state");
    public static final Property<Courseware> errorMsg =
            new Property<>(__INSTANCE, 8, 10, String.class, "errorMsg");
    public static final Property<Courseware> errorCode =
            new Property<>(__INSTANCE, 9, 11, int.class, "errorCode");
    /**
     * downloaded has id 13 and coverFileId has id 12, so ids do not follow declaration order;
     * CoursewareCursor writes each value under these exact ids.
     */
    public static final Property<Courseware> downloaded =
            new Property<>(__INSTANCE, 10, 13, long.class, "downloaded");
    /**
     * Its value comes from coverFile's target id in CoursewareCursor.put, not from a plain field
     * read there.
     */
    public static final Property<Courseware> coverFileId =
            new Property<>(__INSTANCE, 11, 12, long.class, "coverFileId", true);
    /**
     * Listed in the order of the positions 0 to 11 given to each property.
     */
    public static final Property<Courseware>[] __ALL_PROPERTIES = new Property[]{
            id,
            orientId,
            userId,
            name,
            fileSize,
            descritpion,
            type,
            state,
            errorMsg,
            errorCode,
            downloaded,
            coverFileId
    };
    public static final Property<Courseware> __ID_PROPERTY = id;
    /**
     * Backed by coverFileId; the getter returns the entity's ToOne, which CoursewareCursor.put
     * checks and writes through.
     */
    public static final RelationInfo<Courseware, DownloadFile> coverFile = new RelationInfo<>(__INSTANCE,
            DownloadFile_.__INSTANCE, coverFileId, new ToOneGetter<Courseware>() {
        @Override
        public ToOne<DownloadFile> getToOne(Courseware entity) {
            return entity.coverFile;
        }
    });
    /**
     * The trailing 7 is the relation id of pictures in the model; CoursewareCursor applies this
     * list with checkApplyToManyToDb after each put.
     */
    public static final RelationInfo<Courseware, CoursewareBean> pictures = new RelationInfo<>(__INSTANCE,
            CoursewareBean_.__INSTANCE, new ToManyGetter<Courseware>() {
        @Override
        public List<CoursewareBean> getToMany(Courseware entity) {
            return entity.pictures;
        }
    }, 7);

    @Override
    public Class<Courseware> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Courseware";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<Courseware>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Courseware> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Courseware> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Courseware> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "Courseware";
    }

    /**
     * Package-private so CoursewareCursor can reuse it as its ID_GETTER; it reads the id through
     * the entity's getter.
     */
    static final class CoursewareIdGetter implements IdGetter<Courseware> {
        @Override
        public long getId(Courseware object) {
            return object.getId();
        }
    }

}
