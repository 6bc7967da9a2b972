/*
 * Describes the DownloadUrlSource entity to the ObjectBox store: its name, entity id 5, Java
 * class, eight properties and a to-many backlink to DownloadBean. The static fields are built
 * once, in declaration order, and every EntityInfo getter hands back those same objects. Queries
 * that name DownloadUrlSource_.url and similar fields therefore share one description with the
 * store. Rows are written through the cursor that __CURSOR_FACTORY builds, and objects are matched
 * to rows by the id that DownloadUrlSourceIdGetter reads.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class DownloadUrlSource_ implements EntityInfo<DownloadUrlSource> {

    // Leave INSTANCE and static fields above getters so they are initialized when needed
    public static final String __DB_NAME = "DownloadUrlSource";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "DownloadUrlSource";

    public static final Class<DownloadUrlSource> __ENTITY_CLASS = DownloadUrlSource.class;

    public static final CursorFactory<DownloadUrlSource> __CURSOR_FACTORY = new DownloadUrlSourceCursor.Factory();

    static final DownloadUrlSourceIdGetter __ID_GETTER = new DownloadUrlSourceIdGetter();

    /**
     * Must be assigned before the Property and RelationInfo fields below, because each of them
     * passes it in. Java runs static initializers top to bottom, so moving this lower would hand
     * those fields null.
     */
    public static final DownloadUrlSource_ __INSTANCE = new DownloadUrlSource_();

    /**
     * The second argument is the property's position in __ALL_PROPERTIES and the third is its id
     * in the stored model. The true flag marks this long as the object id.
     */
    public static final Property<DownloadUrlSource> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DownloadUrlSource> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public static final Property<DownloadUrlSource> size = new Property<>(__INSTANCE, 2, 3, long.class, "size");

    /**
     * Position and model id differ from here on: recordUrl sits at position 3 but has id 5, and no
     * property here uses id 4. Model ids are therefore not a dense index.
     */
    public static final Property<DownloadUrlSource> recordUrl = new Property<>(__INSTANCE, 3, 5, String.class, "recordUrl");

    public static final Property<DownloadUrlSource> state = new Property<>(__INSTANCE, 4, 6, int.class, "state");

    public static final Property<DownloadUrlSource> errorMsg = new Property<>(__INSTANCE, 5, 7, String.class, "errorMsg");

    public static final Property<DownloadUrlSource> partsCount = new Property<>(__INSTANCE, 6, 8, int.class, "partsCount");

    public static final Property<DownloadUrlSource> partsDownloadedCount = new Property<>(__INSTANCE, 7, 9, int.class, "partsDownloadedCount");

    @SuppressWarnings("unchecked")
    public static final Property<DownloadUrlSource>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            size,
            recordUrl,
            state,
            errorMsg,
            partsCount,
            partsDownloadedCount
    };

    public static final Property<DownloadUrlSource> __ID_PROPERTY = id;

    /**
     * Backlink to-many: the list is not stored on DownloadUrlSource but filled from DownloadBean
     * rows whose urlSourceId holds this source's id. The first getter exposes entity.beans on the
     * source side; the second exposes each bean's urlSource to-one, whose target id lives in
     * urlSourceId.
     */
    public static final RelationInfo<DownloadUrlSource, DownloadBean> beans =
            new RelationInfo<>(__INSTANCE, DownloadBean_.__INSTANCE,
                    new ToManyGetter<DownloadUrlSource>() {
                        @Override
                        public List<DownloadBean> getToMany(DownloadUrlSource entity) {
                            return entity.beans;
                        }
                    }, DownloadBean_.urlSourceId,
                    new ToOneGetter<DownloadBean>() {
                        @Override
                        public ToOne<DownloadUrlSource> getToOne(DownloadBean entity) {
                            return entity.urlSource;
                        }
                    });

    @Override
    public Property<DownloadUrlSource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadUrlSource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadUrlSource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadUrlSource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same text as __DB_NAME, just as getEntityId returns the same number as
     * __ENTITY_ID. Changing a constant means changing the matching literal too.
     */
    @Override
    public String getDbName() {
        return "DownloadUrlSource";
    }

    @Override
    public Class<DownloadUrlSource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public String getEntityName() {
        return "DownloadUrlSource";
    }

    static final class DownloadUrlSourceIdGetter implements IdGetter<DownloadUrlSource> {
        public long getId(DownloadUrlSource object) {
            return object.getId();
        }
    }

}
