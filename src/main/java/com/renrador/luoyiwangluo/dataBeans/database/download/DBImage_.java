/*
 * Describes the DBImage entity to the ObjectBox library: its name, entity ID, eleven properties,
 * the cursor factory and one to-one relation to DBDownload. DBImageCursor reads its property IDs
 * and ID getter from here when it writes an image. The EntityInfo getters return the static
 * objects built at class load. Static fields are created in textual order, so __INSTANCE comes
 * before the properties and the array comes after them.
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
 * Entity info, properties and relations of {@link DBImage}.
 *
 */
public final class DBImage_ implements EntityInfo<DBImage> {

    public static final String __DB_NAME = "DBImage";
    public static final int __ENTITY_ID = 24;
    public static final String __ENTITY_NAME = "DBImage";
    public static final Class<DBImage> __ENTITY_CLASS = DBImage.class;
    public static final CursorFactory<DBImage> __CURSOR_FACTORY = new DBImageCursor.Factory();
    static final DBImageIdGetter __ID_GETTER = new DBImageIdGetter();
    /**
     * Every Property and the relation below use this as their owning entity. It is declared ahead
     * of them so it is not null when they are built.
     */
    public final static DBImage_ __INSTANCE = new DBImage_();

    /**
     * Ordinal 0 and property ID 1; the true flag and "id" name mark this as the ID property.
     */
    public final static Property<DBImage> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBImage> url =
            new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<DBImage> userId =
            new Property<>(__INSTANCE, 2, 3, long.class, "userId");

    public final static Property<DBImage> size =
            new Property<>(__INSTANCE, 3, 4, long.class, "size");

    public final static Property<DBImage> state =
            new Property<>(__INSTANCE, 4, 5, int.class, "state");

    public final static Property<DBImage> downloaded =
            new Property<>(__INSTANCE, 5, 6, long.class, "downloaded");

    /**
     * Ordinals follow the array order but property IDs need not. errorCode is ordinal 6 with ID 8,
     * while downloadId below is ordinal 10 with ID 7, so the two numbers must not be swapped or
     * assumed equal.
     */
    public final static Property<DBImage> errorCode =
            new Property<>(__INSTANCE, 6, 8, int.class, "errorCode");

    public final static Property<DBImage> errorMsg =
            new Property<>(__INSTANCE, 7, 9, String.class, "errorMsg");

    public final static Property<DBImage> width =
            new Property<>(__INSTANCE, 8, 10, int.class, "width");

    public final static Property<DBImage> height =
            new Property<>(__INSTANCE, 9, 11, int.class, "height");

    /**
     * Holds the ID of the linked DBDownload. DBImageCursor fills it from download.getTargetId(),
     * and the relation below is keyed on it.
     */
    public final static Property<DBImage> downloadId =
            new Property<>(__INSTANCE, 10, 7, long.class, "downloadId", true);

    /**
     * Each property's index in this array must equal its ordinal, from 0 for id to 10 for
     * downloadId.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            userId,
            size,
            state,
            downloaded,
            errorCode,
            errorMsg,
            width,
            height,
            downloadId
    };

    public final static Property<DBImage> __ID_PROPERTY = id;
    /**
     * To-one link from an image to its download, keyed by downloadId. The getter returns the
     * entity's ToOne holder for the library to read or set. DBDownload_ keeps its own image link
     * through imageId, separate from this one.
     */
    public final static RelationInfo<DBImage, DBDownload> download =
            new RelationInfo<>(__INSTANCE, DBDownload_.__INSTANCE,
            downloadId, new ToOneGetter<DBImage>() {
        @Override
        public ToOne<DBDownload> getToOne(final DBImage entity) {
            return entity.download;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Class<DBImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<DBImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBImage> getCursorFactory() {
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
     * Reads the ID through getId; DBImageCursor holds this same instance as its ID_GETTER.
     */
    static final class DBImageIdGetter implements IdGetter<DBImage> {
        @Override
        public long getId(DBImage object) {
            return object.getId();
        }
    }

}
