/*
 * Describes the DBDownload entity to the ObjectBox library: its names, entity ID, fourteen
 * properties, the cursor factory that writes it, and its relations to images, videos, audios and
 * download beans. The static fields are built once in textual order. The EntityInfo getters hand
 * back those same objects. Other classes such as DBImage_ read the Property and relation objects
 * directly. Each of the three to-one relations keeps its target's ID in a long property on
 * DBDownload, while the to-many bean list is found through a property on the bean side.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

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
 * Entity info, properties and relations of {@link DBDownload}.
 *
 */
public final class DBDownload_ implements EntityInfo<DBDownload> {

    public static final String __DB_NAME = "DBDownload";
    public static final int __ENTITY_ID = 19;
    public static final String __ENTITY_NAME = "DBDownload";
    public static final Class<DBDownload> __ENTITY_CLASS = DBDownload.class;
    public static final CursorFactory<DBDownload> __CURSOR_FACTORY = new DBDownloadCursor.Factory();
    static final DBDownloadIdGetter __ID_GETTER = new DBDownloadIdGetter();
    /**
     * Must stay above the Property fields: static fields initialise top to bottom, so any Property
     * declared earlier would be handed a null owning entity.
     */
    public final static DBDownload_ __INSTANCE = new DBDownload_();

    /**
     * The second argument is the ordinal, this property's position in __ALL_PROPERTIES, and the
     * third is its property ID, here 0 and 1. The true flag with the "id" name marks the property
     * that __ID_PROPERTY points to.
     */
    public final static Property<DBDownload> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBDownload> url =
            new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<DBDownload> size =
            new Property<>(__INSTANCE, 2, 3, long.class, "size");

    public final static Property<DBDownload> downloaded =
            new Property<>(__INSTANCE, 3, 4, long.class, "downloaded");

    public final static Property<DBDownload> state =
            new Property<>(__INSTANCE, 4, 5, int.class, "state");

    public final static Property<DBDownload> path =
            new Property<>(__INSTANCE, 5, 6, String.class, "path");

    public final static Property<DBDownload> errorCode =
            new Property<>(__INSTANCE, 6, 7, int.class, "errorCode");

    public final static Property<DBDownload> errMsg =
            new Property<>(__INSTANCE, 7, 8, String.class, "errMsg");

    public final static Property<DBDownload> partCount =
            new Property<>(__INSTANCE, 8, 9, int.class, "partCount");

    public final static Property<DBDownload> downloadedParts =
            new Property<>(__INSTANCE, 9, 10, int.class, "downloadedParts");

    public final static Property<DBDownload> type =
            new Property<>(__INSTANCE, 10, 11, int.class, "type");

    /**
     * imageId, videoId and audioId hold the target IDs behind the image, video and audio relations
     * below. For each, the ordinal is one less than the property ID, 11 and 12 here.
     */
    public final static Property<DBDownload> imageId =
            new Property<>(__INSTANCE, 11, 12, long.class, "imageId", true);

    public final static Property<DBDownload> videoId =
            new Property<>(__INSTANCE, 12, 13, long.class, "videoId", true);

    public final static Property<DBDownload> audioId =
            new Property<>(__INSTANCE, 13, 14, long.class, "audioId", true);

    /**
     * Each index must match the ordinal passed above, from 0 for id through 13 for audioId. The
     * array has to be declared after all fourteen fields, or it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBDownload>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            size,
            downloaded,
            state,
            path,
            errorCode,
            errMsg,
            partCount,
            downloadedParts,
            type,
            imageId,
            videoId,
            audioId
    };

    public final static Property<DBDownload> __ID_PROPERTY = id;
    /**
     * To-one link to DBImage whose target ID is kept in imageId. The getter gives the library the
     * entity's ToOne holder so it can read or set the target.
     */
    public final static RelationInfo<DBDownload, DBImage> image =
            new RelationInfo<>(__INSTANCE, DBImage_.__INSTANCE,
            imageId, new ToOneGetter<DBDownload>() {
        @Override
        public ToOne<DBImage> getToOne(final DBDownload entity) {
            return entity.image;
        }
    });

    public final static RelationInfo<DBDownload, DBVideo> video =
            new RelationInfo<>(__INSTANCE, DBVideo_.__INSTANCE,
            videoId, new ToOneGetter<DBDownload>() {
        @Override
        public ToOne<DBVideo> getToOne(final DBDownload entity) {
            return entity.video;
        }
    });

    public final static RelationInfo<DBDownload, DBAudio> audio =
            new RelationInfo<>(__INSTANCE, DBAudio_.__INSTANCE,
            audioId, new ToOneGetter<DBDownload>() {
        @Override
        public ToOne<DBAudio> getToOne(final DBDownload entity) {
            return entity.audio;
        }
    });

    /**
     * To-many link with no column on DBDownload: a bean belongs to a download when its
     * DBDownloadBean_.downloadId equals the download's ID. The library reaches the list through
     * entity.beans and each bean's back reference through its download ToOne.
     */
    public final static RelationInfo<DBDownload, DBDownloadBean> beans =
            new RelationInfo<>(__INSTANCE, DBDownloadBean_.__INSTANCE,
            new ToManyGetter<DBDownload>() {
        @Override
        public List<DBDownloadBean> getToMany(DBDownload entity) {
            return entity.beans;
        }
    }, DBDownloadBean_.downloadId, new ToOneGetter<DBDownloadBean>() {
        @Override
        public ToOne<DBDownload> getToOne(final DBDownloadBean entity) {
            return entity.download;
        }
    }
            );

    @SuppressWarnings("unchecked")
    @Override
    public Class<DBDownload> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBDownload>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBDownload> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBDownload> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBDownload> getCursorFactory() {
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
     * Reads the ID through getId. A single shared instance, __ID_GETTER, serves getIdGetter and
     * the cursors that read it.
     */
    static final class DBDownloadIdGetter implements IdGetter<DBDownload> {
        @Override
        public long getId(DBDownload object) {
            return object.getId();
        }
    }

}
