/*
 * Describes the DownloadFileBean entity to ObjectBox as one shared EntityInfo instance. It gives
 * the Java class, stored name, entity id, ordered property descriptors, id getter and cursor
 * factory, plus the to-one link "fileSource" to DownloadFile through the fileSourceId column. The
 * static fields are initialized top to bottom. __INSTANCE therefore has to be declared before the
 * Property and RelationInfo fields that take it as their first argument.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DownloadFileBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadFileBean_ implements EntityInfo<DownloadFileBean> {

    public static final Class<DownloadFileBean> __ENTITY_CLASS = DownloadFileBean.class;
    public static final String __DB_NAME = "DownloadFileBean";
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "DownloadFileBean";

    public static final CursorFactory<DownloadFileBean> __CURSOR_FACTORY = new DownloadFileBeanCursor.Factory();
    static final DownloadFileBeanIdGetter __ID_GETTER = new DownloadFileBeanIdGetter();

    /**
     * Must stay above the property fields; if it were declared later, they would be built while it
     * is still null.
     */
    public static final DownloadFileBean_ __INSTANCE = new DownloadFileBean_();

    /**
     * The first number matches the property's index in __ALL_PROPERTIES (0 to 6). The second is
     * the property id that cursors read through the .id field.
     */
    public static final Property<DownloadFileBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadFileBean> start = new Property<>(__INSTANCE, 1, 2, long.class, "start");

    public static final Property<DownloadFileBean> end = new Property<>(__INSTANCE, 2, 3, long.class, "end");

    public static final Property<DownloadFileBean> size = new Property<>(__INSTANCE, 3, 4, long.class, "size");

    public static final Property<DownloadFileBean> downloaded = new Property<>(__INSTANCE, 4, 5, long.class, "downloaded");

    public static final Property<DownloadFileBean> state = new Property<>(__INSTANCE, 5, 6, int.class, "state");

    /**
     * Holds the target id of the fileSource relation. The RelationInfo below and
     * DownloadFile_.downloadBeans both use it as the link column.
     */
    public static final Property<DownloadFileBean> fileSourceId = new Property<>(__INSTANCE, 6, 7, long.class, "fileSourceId", true);

    /**
     * Kept in the same order as the first constructor number of each property, so position i holds
     * the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DownloadFileBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            start,
            end,
            size,
            downloaded,
            state,
            fileSourceId
    };

    public static final Property<DownloadFileBean> __ID_PROPERTY = id;

    static final class DownloadFileBeanIdGetter implements IdGetter<DownloadFileBean> {
        @Override
        public long getId(DownloadFileBean object) {
            // Reads the id straight from the entity; the cursor's getId delegates to this through
            // __ID_GETTER.
            return object.getId();
        }
    }

    /**
     * To-one relation "fileSource".
     */
    public static final RelationInfo<DownloadFileBean, DownloadFile> fileSource = new RelationInfo<>(__INSTANCE,
            DownloadFile_.__INSTANCE, fileSourceId, new ToOneGetter<DownloadFileBean>() {
        // Hands ObjectBox the entity's own ToOne field, so that same field object is the one
        // resolved and updated for this relation.
        @Override
        public ToOne<DownloadFile> getToOne(DownloadFileBean entity) {
            return entity.fileSource;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DownloadFileBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadFileBean> getIdProperty() {
        // Returns the same id descriptor that sits at position 0 of __ALL_PROPERTIES.
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DownloadFileBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DownloadFileBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadFileBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns 11. DownloadFile_ uses 10 and DownloadImage_ uses 17, so the three entities
        // shown have different ids.
        return __ENTITY_ID;
    }

}
