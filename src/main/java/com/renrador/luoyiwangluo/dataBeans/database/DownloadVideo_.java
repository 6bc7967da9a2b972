/*
 * Describes the DownloadVideo entity to the ObjectBox store: entity id 18, its Java class, and ten
 * properties holding ids, text, a file size, a state and error details. The static fields are
 * created once, in declaration order, and each EntityInfo getter returns one of them.
 * DownloadVideoCursor reads the property ids and __ID_GETTER from here, so a change to a
 * Property's id changes which slot put writes.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadVideo_ implements EntityInfo<DownloadVideo> {

    // Leave INSTANCE and static fields above getters so they are initialized when needed
    public static final String __DB_NAME = "DownloadVideo";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "DownloadVideo";

    public static final Class<DownloadVideo> __ENTITY_CLASS = DownloadVideo.class;

    public static final CursorFactory<DownloadVideo> __CURSOR_FACTORY = new DownloadVideoCursor.Factory();

    static final DownloadVideoIdGetter __ID_GETTER = new DownloadVideoIdGetter();

    /**
     * Has to come before the Property fields, which each pass it in. Java's top-to-bottom static
     * initialization would otherwise give them null.
     */
    public static final DownloadVideo_ __INSTANCE = new DownloadVideo_();

    /**
     * Arguments two and three are the position in __ALL_PROPERTIES and the model id. Here they
     * happen to run 0..9 and 1..10. The true flag marks the object id.
     */
    public static final Property<DownloadVideo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadVideo> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");

    public static final Property<DownloadVideo> orientId = new Property<>(__INSTANCE, 2, 3, long.class, "orientId");

    public static final Property<DownloadVideo> coverId = new Property<>(__INSTANCE, 3, 4, long.class, "coverId");

    public static final Property<DownloadVideo> descritpion = new Property<>(__INSTANCE, 4, 5, String.class, "descritpion");

    public static final Property<DownloadVideo> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");

    public static final Property<DownloadVideo> fileSize = new Property<>(__INSTANCE, 6, 7, long.class, "fileSize");

    public static final Property<DownloadVideo> state = new Property<>(__INSTANCE, 7, 8, int.class, "state");

    public static final Property<DownloadVideo> errorMsg = new Property<>(__INSTANCE, 8, 9, String.class, "errorMsg");

    public static final Property<DownloadVideo> errorCode = new Property<>(__INSTANCE, 9, 10, int.class, "errorCode");

    /**
     * Entries follow each property's position argument, 0 through 9.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DownloadVideo>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            orientId,
            coverId,
            descritpion,
            name,
            fileSize,
            state,
            errorMsg,
            errorCode
    };

    public static final Property<DownloadVideo> __ID_PROPERTY = id;

    @Override
    public Property<DownloadVideo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadVideo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadVideo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadVideo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The literal equals __DB_NAME, and getEntityId's 18 equals __ENTITY_ID, so a changed constant
     * needs its literal changed as well.
     */
    @Override
    public String getDbName() {
        return "DownloadVideo";
    }

    @Override
    public Class<DownloadVideo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 18;
    }

    @Override
    public String getEntityName() {
        return "DownloadVideo";
    }

    /**
     * Reads the id through the entity's own getId. DownloadVideoCursor.getId delegates here.
     */
    static final class DownloadVideoIdGetter implements IdGetter<DownloadVideo> {
        public long getId(DownloadVideo object) {
            return object.getId();
        }
    }
}
