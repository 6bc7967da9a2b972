/*
 * Describes the DownloadBean entity to ObjectBox: store name, entity id 2, eight properties and
 * one to-one relation, urlSource, to DownloadUrlSource, backed by the urlSourceId property. Static
 * fields hold the metadata, the EntityInfo methods return them, and DownloadBeanCursor reads its
 * property ids and id getter from here. Property ids are not in declaration order (index is 3,
 * read is 8, urlSourceId is 13), so code must look them up through these fields rather than assume
 * a sequence.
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
 * Properties for entity "DownloadBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadBean_ implements EntityInfo<DownloadBean> {

    public static final String __DB_NAME = "DownloadBean";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "DownloadBean";
    public static final Class<DownloadBean> __ENTITY_CLASS = DownloadBean.class;
    public static final CursorFactory<DownloadBean> __CURSOR_FACTORY = new DownloadBeanCursor.Factory();
    static final DownloadBeanIdGetter __ID_GETTER = new DownloadBeanIdGetter();
    /**
     * Created before the properties below because each of them takes __INSTANCE during static
     * initialization.
     */
    public static final DownloadBean_ __INSTANCE = new DownloadBean_();
    /**
     * The id property: position 0, model id 1, flagged as the id and stored under the name id.
     */
    public static final Property<DownloadBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DownloadBean> start =
            new Property<>(__INSTANCE, 1, 5, long.class, "start");
    public static final Property<DownloadBean> end =
            new Property<>(__INSTANCE, 2, 6, long.class, "end");
    public static final Property<DownloadBean> size =
            new Property<>(__INSTANCE, 3, 4, long.class, "size");
    public static final Property<DownloadBean> read =
            new Property<>(__INSTANCE, 4, 8, long.class, "read");
    public static final Property<DownloadBean> state =
            new Property<>(__INSTANCE, 5, 9, int.class, "state");
    /**
     * Position 6 but model id 3; DownloadBeanCursor writes the value under the model id.
     */
    public static final Property<DownloadBean> index =
            new Property<>(__INSTANCE, 6, 3, int.class, "index");
    /**
     * Filled from urlSource's target id when DownloadBeanCursor.put runs.
     */
    public static final Property<DownloadBean> urlSourceId =
            new Property<>(__INSTANCE, 7, 13, long.class, "urlSourceId", true);
    /**
     * Array order follows each property's position number, 0 to 7.
     */
    public static final Property<DownloadBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            start,
            end,
            size,
            read,
            state,
            index,
            urlSourceId
    };
    public static final Property<DownloadBean> __ID_PROPERTY = id;
    /**
     * Ties urlSource to urlSourceId; the getter hands ObjectBox the entity's ToOne field.
     */
    public static final RelationInfo<DownloadBean, DownloadUrlSource> urlSource = new RelationInfo<>(__INSTANCE,
            DownloadUrlSource_.__INSTANCE, urlSourceId, new ToOneGetter<DownloadBean>() {
        @Override
        public ToOne<DownloadUrlSource> getToOne(DownloadBean entity) {
            return entity.urlSource;
        }
    });

    @Override
    public Class<DownloadBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "DownloadBean";
    }

    /**
     * Same value as __ENTITY_ID; change both together.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public Property<DownloadBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DownloadBean";
    }

    /**
     * Package-private so DownloadBeanCursor can reuse it as its ID_GETTER.
     */
    static final class DownloadBeanIdGetter implements IdGetter<DownloadBean> {
        @Override
        public long getId(DownloadBean object) {
            return object.getId();
        }
    }

}
