/*
 * Describes the DownloadImage entity to ObjectBox as one shared EntityInfo instance. It holds the
 * class, stored name, entity id 17, eight property descriptors in ordinal order, the id getter and
 * the DownloadImageCursor factory. It defines no relations, which matches DownloadImageCursor.put
 * attaching no store and applying no to-many changes. The static fields depend on declaration
 * order, since each Property takes __INSTANCE as its owner.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DownloadImage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadImage_ implements EntityInfo<DownloadImage> {

    public static final Class<DownloadImage> __ENTITY_CLASS = DownloadImage.class;
    public static final String __DB_NAME = "DownloadImage";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "DownloadImage";

    /**
     * DownloadImageCursor.put reads the .id of the properties below. Changing a property id here
     * changes where the cursor writes that value.
     */
    public static final CursorFactory<DownloadImage> __CURSOR_FACTORY = new DownloadImageCursor.Factory();
    static final DownloadImageIdGetter __ID_GETTER = new DownloadImageIdGetter();

    /**
     * Must be declared before the Property fields; otherwise they would receive null as their
     * owner during static initialization.
     */
    public static final DownloadImage_ __INSTANCE = new DownloadImage_();

    /**
     * Ordinal 0, property id 1. Unlike the other properties, it is constructed with the extra true
     * flag and "id" name, and it is exposed as __ID_PROPERTY.
     */
    public static final Property<DownloadImage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadImage> userId = new Property<>(__INSTANCE, 1, 2, long.class, "userId");

    public static final Property<DownloadImage> orientId = new Property<>(__INSTANCE, 2, 3, long.class, "orientId");

    public static final Property<DownloadImage> width = new Property<>(__INSTANCE, 3, 4, int.class, "width");

    public static final Property<DownloadImage> height = new Property<>(__INSTANCE, 4, 5, int.class, "height");

    public static final Property<DownloadImage> state = new Property<>(__INSTANCE, 5, 6, int.class, "state");

    /**
     * The only String property. The cursor writes it only when getErrorMsg() is non-null.
     */
    public static final Property<DownloadImage> errorMsg = new Property<>(__INSTANCE, 6, 7, String.class, "errorMsg");

    public static final Property<DownloadImage> errorCode = new Property<>(__INSTANCE, 7, 8, int.class, "errorCode");

    /**
     * Kept in ordinal order, so index i holds the property built with ordinal i, from 0 for id to
     * 7 for errorCode.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DownloadImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            orientId,
            width,
            height,
            state,
            errorMsg,
            errorCode
    };

    public static final Property<DownloadImage> __ID_PROPERTY = id;

    static final class DownloadImageIdGetter implements IdGetter<DownloadImage> {
        @Override
        public long getId(DownloadImage object) {
            // Delegates to the entity's getId. DownloadImageCursor.getId reaches it through
            // __ID_GETTER.
            return object.getId();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<DownloadImage>[] getAllProperties() {
        // Returns the same static array on every call rather than a fresh copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DownloadImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DownloadImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns 17, distinct from 10 for DownloadFile and 11 for DownloadFileBean.
        return __ENTITY_ID;
    }

}
