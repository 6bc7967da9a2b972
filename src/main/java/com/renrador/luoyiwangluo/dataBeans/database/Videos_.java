/*
 * Describes the Videos entity to ObjectBox: its id, orientId, x, y, duration and videoFileId
 * properties, the to-one relation to DownloadFile, the cursor factory and the id getter.
 * VideosCursor copies property ids and the id getter from here, and the EntityInfo methods return
 * the same static fields. Static fields are set in declaration order, so __INSTANCE precedes the
 * Property objects built with it. videoFile follows videoFileId, which it takes as its link
 * property.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "Videos". Can be used for QueryBuilder and for referencing DB name.
 */
public final class Videos_ implements EntityInfo<Videos> {

    public static final String __DB_NAME = "Videos";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "Videos";

    public static final Class<Videos> __ENTITY_CLASS = Videos.class;

    public static final CursorFactory<Videos> __CURSOR_FACTORY = new VideosCursor.Factory();

    @Internal
    static final VideosIdGetter __ID_GETTER = new VideosIdGetter();

    public final static Videos_ __INSTANCE = new Videos_();

    public static final Property<Videos> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Videos> orientId = new Property<>(__INSTANCE, 1, 2, long.class, "orientId");

    /**
     * Ordinals and ids do not run together: x has ordinal 2 but property id 4, and no property
     * here has id 3, so callers must use .id rather than position.
     */
    public static final Property<Videos> x = new Property<>(__INSTANCE, 2, 4, float.class, "x");

    public static final Property<Videos> y = new Property<>(__INSTANCE, 3, 5, float.class, "y");

    public static final Property<Videos> duration = new Property<>(__INSTANCE, 4, 6, long.class, "duration");

    /**
     * Holds the DownloadFile target id, which VideosCursor writes from videoFile.getTargetId().
     */
    public static final Property<Videos> videoFileId = new Property<>(__INSTANCE, 5, 7, long.class, "videoFileId", true);

    /**
     * In ordinal order, and must stay after the six properties so that it holds no nulls.
     */
    public static final Property<Videos>[] __ALL_PROPERTIES = new Property[] {
            id,
            orientId,
            x,
            y,
            duration,
            videoFileId
    };

    public static final Property<Videos> __ID_PROPERTY = id;

    /**
     * Joins Videos to DownloadFile through videoFileId. The getter returns the entity's videoFile
     * field, the same ToOne that VideosCursor saves.
     */
    public static final RelationInfo<Videos, DownloadFile> videoFile = new RelationInfo<>(__INSTANCE, DownloadFile_.__INSTANCE,
            videoFileId, new ToOneGetter<Videos>() {
        @Override
        public ToOne<DownloadFile> getToOne(Videos entity) {
            return entity.videoFile;
        }
    });

    @Override
    public Property<Videos>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Videos> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Videos> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    @Internal
    public CursorFactory<Videos> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    @Internal
    public IdGetter<Videos> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class VideosIdGetter implements IdGetter<Videos> {
        @Override
        public long getId(Videos object) {
            return object.getId();
        }
    }
}
