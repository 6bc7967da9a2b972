/*
 * Describes the Ad entity to ObjectBox: its stored name, entity id, Java class, its three
 * properties id, url and recordUri, which of them is the id, a cursor factory and an id getter.
 * Everything is a static final built around the single __INSTANCE, and the EntityInfo getters only
 * return those constants. Each Property takes __INSTANCE, so __INSTANCE must stay declared above
 * the properties, because Java runs static initialisers in textual order.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Ad". Can be used for QueryBuilder and for referencing DB name.
 */
public final class Ad_ implements EntityInfo<Ad> {

    public static final String __DB_NAME = "Ad";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "Ad";

    public static final Class<Ad> __ENTITY_CLASS = Ad.class;

    public static final CursorFactory<Ad> __CURSOR_FACTORY = new AdCursor.Factory();

    @Internal
    static final AdIdGetter __ID_GETTER = new AdIdGetter();

    public final static Ad_ __INSTANCE = new Ad_();

    /**
     * The second number matches the property's index in __ALL_PROPERTIES and the third is the
     * property id that cursors read through Property.id; the trailing true and repeated name mark
     * this as the id property.
     */
    public static final Property<Ad> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Index 1 but property id 3: ids here run 1, 3, 4, so code must look properties up by
     * Property.id, not by position.
     */
    public static final Property<Ad> url = new Property<>(__INSTANCE, 1, 3, String.class, "url");

    public static final Property<Ad> recordUri = new Property<>(__INSTANCE, 2, 4, String.class, "recordUri");

    public static final Property<Ad>[] __ALL_PROPERTIES = new Property[] {
            id,
            url,
            recordUri
    };

    /**
     * The same Property object as id, not a separate one.
     */
    public static final Property<Ad> __ID_PROPERTY = id;

    @Override
    public Property<Ad>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Ad> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Ad> getEntityClass() {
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
    public CursorFactory<Ad> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    @Internal
    public IdGetter<Ad> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Takes the id straight from the entity through getId.
     */
    @Internal
    static final class AdIdGetter implements IdGetter<Ad> {
        @Override
        public long getId(Ad object) {
            return object.getId();
        }
    }
}
