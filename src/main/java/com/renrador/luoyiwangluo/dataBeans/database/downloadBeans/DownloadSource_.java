/*
 * Describes the DownloadSource entity to the ObjectBox store. It holds eleven Property descriptors
 * and four to-one relations whose target ids sit in courseId, imageId, videoId and audioId. It
 * also holds one to-many relation to DownloadUrlBean, exposed through the beans list. The
 * EntityInfo getters return the static name, class, entity id, id getter and cursor factory, and
 * DownloadSourceCursor reads the property ids here when writing rows. __INSTANCE is initialized
 * first because every descriptor below is constructed with it as owner.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class DownloadSource_ implements EntityInfo<DownloadSource> {

    public static final DownloadSource_ __INSTANCE = new DownloadSource_();

    /**
     * For each Property the second argument equals its position in __ALL_PROPERTIES and the third
     * is the property id the cursor writes under. id is flagged as the id property, column id.
     */
    public static final io.objectbox.Property<DownloadSource> id = new io.objectbox.Property<>(__INSTANCE, 0, 1
            , long.class, "id", true, "id");

    /**
     * Position 1 but property id 11, so a lookup by position and one by id give different numbers.
     */
    public static final io.objectbox.Property<DownloadSource> userId = new io.objectbox.Property<>(__INSTANCE, 1,
            11, long.class, "userId");

    /**
     * downloadType, oldState and state are the three int columns, and the cursor sends them
     * together in its first write call.
     */
    public static final io.objectbox.Property<DownloadSource> downloadType = new io.objectbox.Property<>(__INSTANCE, 2,
            2, int.class, "downloadType");

    public static final io.objectbox.Property<DownloadSource> createTime = new io.objectbox.Property<>(__INSTANCE, 3,
            4, long.class, "createTime");

    public static final io.objectbox.Property<DownloadSource> updateTiem = new io.objectbox.Property<>(__INSTANCE, 4,
            9, long.class, "updateTiem");

    public static final io.objectbox.Property<DownloadSource> oldState = new io.objectbox.Property<>(__INSTANCE, 5,
            12, int.class, "oldState");

    public static final io.objectbox.Property<DownloadSource> state = new io.objectbox.Property<>(__INSTANCE, 6,
            3, int.class, "state");

    /**
     * This and the next three are the relation target-id columns, each paired with a RelationInfo
     * below. Their ids 6, 7, 8 and 10 are what the cursor writes target ids under.
     */
    public static final io.objectbox.Property<DownloadSource> courseId = new io.objectbox.Property<>(__INSTANCE,
            7, 6, long.class, "courseId", true);

    public static final io.objectbox.Property<DownloadSource> imageId = new io.objectbox.Property<>(__INSTANCE, 8
            , 7, long.class, "imageId", true);

    public static final io.objectbox.Property<DownloadSource> videoId = new io.objectbox.Property<>(__INSTANCE, 9
            , 8, long.class, "videoId", true);

    public static final io.objectbox.Property<DownloadSource> audioId = new io.objectbox.Property<>(__INSTANCE, 10,
            10, long.class, "audioId", true);

    /**
     * Eleven entries in ordinal order, 0 through 10.
     */
    public static final io.objectbox.Property<DownloadSource>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            userId,
            downloadType,
            createTime,
            updateTiem,
            oldState,
            state,
            courseId,
            imageId,
            videoId,
            audioId
    };

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DownloadSource> __ID_PROPERTY = id;

    /**
     * Each to-one RelationInfo names the owner, the target's EntityInfo singleton, the target-id
     * column and a getter for the ToOne field. DownloadSourceCursor also reads that field directly
     * when it saves pending targets.
     */
    public static final io.objectbox.relation.RelationInfo<DownloadSource, DownloadCourseware> course =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadCourseware_.__INSTANCE,
                    courseId, new io.objectbox.internal.ToOneGetter<DownloadSource>() {
                @Override
                public ToOne<DownloadCourseware> getToOne(DownloadSource entity) {
                    return entity.course;
                }
            });

    public static final io.objectbox.relation.RelationInfo<DownloadSource, DownloadImageBean> image =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadImageBean_.__INSTANCE,
                    imageId, new io.objectbox.internal.ToOneGetter<DownloadSource>() {
                @Override
                public ToOne<DownloadImageBean> getToOne(DownloadSource entity) {
                    return entity.image;
                }
            });

    public static final io.objectbox.relation.RelationInfo<DownloadSource, DownloadVideoBean> video =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadVideoBean_.__INSTANCE,
                    videoId, new io.objectbox.internal.ToOneGetter<DownloadSource>() {
                @Override
                public ToOne<DownloadVideoBean> getToOne(DownloadSource entity) {
                    return entity.video;
                }
            });

    public static final io.objectbox.relation.RelationInfo<DownloadSource, DownloadAudioBean> audio =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadAudioBean_.__INSTANCE,
                    audioId, new io.objectbox.internal.ToOneGetter<DownloadSource>() {
                @Override
                public ToOne<DownloadAudioBean> getToOne(DownloadSource entity) {
                    return entity.audio;
                }
            });

    /**
     * Unlike the four above, this relation has no target-id column on DownloadSource. Its getter
     * returns the beans list, which the cursor passes to checkApplyToManyToDb after each put.
     */
    public static final io.objectbox.relation.RelationInfo<DownloadSource, DownloadUrlBean> beans =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,  DownloadUrlBean_.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter<DownloadSource>() {
                        @Override
                        public List<DownloadUrlBean> getToMany(DownloadSource entity) {
                            return entity.beans;
                        }
                    }, 17);

    /**
     * Returns the shared static array rather than a copy, so a change by one caller would alter
     * what every later caller sees.
     */
    @SuppressWarnings("unchecked")
    @Override
    public io.objectbox.Property<DownloadSource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DownloadSource> getIdProperty() {
        return __ID_PROPERTY;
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
    public Class<DownloadSource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<DownloadSource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadSource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns getId of the entity; one instance is shared as __ID_GETTER.
     */
    static final class DownloadSourceIdGetter implements IdGetter<DownloadSource> {
        @Override
        public long getId(DownloadSource object) {
            return object.getId();
        }
    }

    public static final String __ENTITY_NAME = "DownloadSource";

    public static final String __DB_NAME = "DownloadSource";

    public static final Class<DownloadSource> __ENTITY_CLASS = DownloadSource.class;

    public static final int __ENTITY_ID = 36;

    /**
     * Exposed by getCursorFactory so the store creates a DownloadSourceCursor when writing this
     * entity.
     */
    public static final CursorFactory<DownloadSource> __CURSOR_FACTORY = new DownloadSourceCursor.Factory();

    static final DownloadSourceIdGetter __ID_GETTER = new DownloadSourceIdGetter();
}
