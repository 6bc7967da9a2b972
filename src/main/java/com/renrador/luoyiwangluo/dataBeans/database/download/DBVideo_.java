/*
 * Describes the DBVideo entity to the ObjectBox library: its names, entity ID, ten properties, the
 * cursor factory and one to-one relation to DBDownload. DBVideoCursor takes its property IDs and
 * ID getter from the static fields here. The EntityInfo getters return the same objects on every
 * call. Because static fields initialise in textual order, __INSTANCE precedes the properties that
 * reference it and __ALL_PROPERTIES follows them.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Entity info, properties and relations of {@link DBVideo}.
 *
 */
public final class DBVideo_ implements EntityInfo<DBVideo> {

    public static final String __DB_NAME = "DBVideo";
    public static final int __ENTITY_ID = 25;
    public static final String __ENTITY_NAME = "DBVideo";
    public static final Class<DBVideo> __ENTITY_CLASS = DBVideo.class;
    public static final CursorFactory<DBVideo> __CURSOR_FACTORY = new DBVideoCursor.Factory();
    static final DBVideoIdGetter __ID_GETTER = new DBVideoIdGetter();
    /**
     * Every Property and the relation take this as their owning entity, so it must be set before
     * those fields are built.
     */
    public final static DBVideo_ __INSTANCE = new DBVideo_();

    /**
     * Ordinal 0 and property ID 1; the true flag and "id" name make it the ID property.
     */
    public final static Property<DBVideo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBVideo> url =
            new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<DBVideo> userId =
            new Property<>(__INSTANCE, 2, 3, long.class, "userId");

    /**
     * From here the property IDs jump: size is ordinal 3 but ID 8, and duration below is ordinal 8
     * with ID 6. Ordinal and ID are separate numbers, and the cursor reads only the .id.
     */
    public final static Property<DBVideo> size =
            new Property<>(__INSTANCE, 3, 8, long.class, "size");

    public final static Property<DBVideo> state =
            new Property<>(__INSTANCE, 4, 9, int.class, "state");

    public final static Property<DBVideo> downloaded =
            new Property<>(__INSTANCE, 5, 10, long.class, "downloaded");

    public final static Property<DBVideo> errorCode =
            new Property<>(__INSTANCE, 6, 11, int.class, "errorCode");

    public final static Property<DBVideo> errorMsg =
            new Property<>(__INSTANCE, 7, 12, String.class, "errorMsg");

    public final static Property<DBVideo> duration =
            new Property<>(__INSTANCE, 8, 6, int.class, "duration");

    /**
     * Holds the ID of the linked DBDownload. DBVideoCursor writes it from download.getTargetId(),
     * and the relation below is keyed on it.
     */
    public final static Property<DBVideo> downloadId =
            new Property<>(__INSTANCE, 9, 7, long.class, "downloadId", true);

    /**
     * Each property's array position must equal its ordinal, from 0 for id to 9 for downloadId.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBVideo>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            userId,
            size,
            state,
            downloaded,
            errorCode,
            errorMsg,
            duration,
            downloadId
    };

    public final static Property<DBVideo> __ID_PROPERTY = id;
    /**
     * To-one link from a video to its download through downloadId. The getter hands the library
     * the entity's ToOne holder so it can load or set the target.
     */
    public final static RelationInfo<DBVideo, DBDownload> download =
            new RelationInfo<>(__INSTANCE, DBDownload_.__INSTANCE,
            downloadId, new ToOneGetter<DBVideo>() {
        @Override
        public ToOne<DBDownload> getToOne(final DBVideo entity) {
            return entity.download;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Class<DBVideo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBVideo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBVideo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBVideo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBVideo> getCursorFactory() {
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

    /**
     * Reads the ID through getId; the same instance serves getIdGetter and DBVideoCursor.
     */
    static final class DBVideoIdGetter implements IdGetter<DBVideo> {
        @Override
        public long getId(DBVideo object) {
            return object.getId();
        }
    }

}
