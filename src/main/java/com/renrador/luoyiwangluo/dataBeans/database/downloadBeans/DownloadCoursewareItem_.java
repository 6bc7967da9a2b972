/*
 * Describes the DownloadCoursewareItem entity to ObjectBox: its entity id, names, property
 * descriptors, relations, id getter and cursor factory. DownloadCoursewareItemCursor reads
 * property ids from these Property fields when writing, and the descriptors can also be used in
 * queries. The image relation is a to-one stored through imageId. The videos and audios relations
 * are to-many lists reached through getters on the entity.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans;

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
 * Properties for entity "DownloadCoursewareItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadCoursewareItem_ implements EntityInfo<DownloadCoursewareItem> {

    public static final String __DB_NAME = "DownloadCoursewareItem";
    public static final int __ENTITY_ID = 28;
    public static final String __ENTITY_NAME = "DownloadCoursewareItem";
    public static final Class<DownloadCoursewareItem> __ENTITY_CLASS = DownloadCoursewareItem.class;
    /**
     * Created before the properties and relations because each of them takes __INSTANCE; static
     * fields initialise top to bottom, so placing it lower would hand them null.
     */
    public static final DownloadCoursewareItem_ __INSTANCE = new DownloadCoursewareItem_();
    /**
     * Arguments are ordinal, property id, type and name; the id property is flagged as the primary
     * key and keeps the database name id.
     */
    public static final Property<DownloadCoursewareItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DownloadCoursewareItem> content = new Property<>(__INSTANCE, 1, 2, String.class, "content");
    public static final Property<DownloadCoursewareItem> createTime = new Property<>(__INSTANCE, 2, 3, long.class, "createTime");
    public static final Property<DownloadCoursewareItem> updateTime = new Property<>(__INSTANCE, 3, 4, long.class, "updateTime");
    /**
     * Holds the image relation's target id; the cursor fills it from entity.image.getTargetId().
     */
    public static final Property<DownloadCoursewareItem> imageId = new Property<>(__INSTANCE, 4, 5, long.class, "imageId", true);
    /**
     * Listed in ordinal order, 0 to 4.
     */
    public static final Property<DownloadCoursewareItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            content,
            createTime,
            updateTime,
            imageId
    };
    public static final Property<DownloadCoursewareItem> __ID_PROPERTY = id;
    /**
     * To-one from an item to a DownloadUrlBean, stored in imageId; the getter lets the library
     * reach the entity's ToOne field.
     */
    public static final RelationInfo<DownloadCoursewareItem, DownloadUrlBean> image =
            new RelationInfo<>(__INSTANCE, DownloadUrlBean_.__INSTANCE,
            imageId, new ToOneGetter<DownloadCoursewareItem>() {
                @Override
                public ToOne<DownloadUrlBean> getToOne(DownloadCoursewareItem entity) {
                    return entity.image;
                }
            });

    /**
     * To-many list of DownloadCourseVideo; the trailing 14 is passed as this relation's id, and
     * audios below uses 15.
     */
    public static final RelationInfo<DownloadCoursewareItem, DownloadCourseVideo> videos =
            new RelationInfo<>(__INSTANCE, DownloadCourseVideo_.__INSTANCE,new ToManyGetter<DownloadCoursewareItem>() {
                @Override
                public List<DownloadCourseVideo> getToMany(DownloadCoursewareItem entity) {
                    return entity.videos;
                }
            }, 14);
    public static final RelationInfo<DownloadCoursewareItem, DownloadCourseAudio> audios =
            new RelationInfo<>(__INSTANCE, DownloadCourseAudio_.__INSTANCE,new ToManyGetter<DownloadCoursewareItem>() {
                @Override
                public List<DownloadCourseAudio> getToMany(DownloadCoursewareItem entity) {
                    return entity.audios;
                }
            }, 15);
    static final DownloadCoursewareItemIdGetter __ID_GETTER = new DownloadCoursewareItemIdGetter();
    public static final CursorFactory<DownloadCoursewareItem> __CURSOR_FACTORY = new DownloadCoursewareItemCursor.Factory();

    static final class DownloadCoursewareItemIdGetter implements IdGetter<DownloadCoursewareItem> {
        @Override
        public long getId(DownloadCoursewareItem object) {
            return object.getId();
        }
    }

    @Override
    public Class<DownloadCoursewareItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the same text as __ENTITY_NAME, and getDbName returns the same text as
        // __DB_NAME; renaming one without the other would make them disagree.
        return "DownloadCoursewareItem";
    }

    @Override
    public String getDbName() {
        return "DownloadCoursewareItem";
    }

    @Override
    public Property<DownloadCoursewareItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<DownloadCoursewareItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DownloadCoursewareItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadCoursewareItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Literal equal to __ENTITY_ID, so both must change together.
        return 28;
    }
}
