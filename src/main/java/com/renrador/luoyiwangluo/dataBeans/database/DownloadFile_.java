/*
 * Describes the DownloadFile entity to ObjectBox as one shared EntityInfo instance. It gives the
 * entity's class, names, id, property descriptors in ordinal order, id getter, and the cursor
 * factory that DownloadFileCursor.put relies on. It also defines the to-many relation
 * "downloadBeans". That relation has no column of its own here; it is backed by
 * DownloadFileBean_.fileSourceId on each bean. The same list and back-link getters that the bean
 * side uses link both ends to the same fields.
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

/**
 * Properties for entity "DownloadFile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadFile_ implements EntityInfo<DownloadFile> {

    public static final Class<DownloadFile> __ENTITY_CLASS = DownloadFile.class;
    public static final String __DB_NAME = "DownloadFile";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "DownloadFile";

    /**
     * Links this descriptor to DownloadFileCursor, whose put reads the property ids declared
     * below.
     */
    public static final CursorFactory<DownloadFile> __CURSOR_FACTORY = new DownloadFileCursor.Factory();
    static final DownloadFileIdGetter __ID_GETTER = new DownloadFileIdGetter();

    /**
     * Declared before the Property and RelationInfo fields, because static initialization runs top
     * to bottom and they all take it as their owner.
     */
    public static final DownloadFile_ __INSTANCE = new DownloadFile_();

    /**
     * Ordinal 0, property id 1. The only descriptor passed the extra true flag and column name,
     * and it is the one returned as __ID_PROPERTY.
     */
    public static final Property<DownloadFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * One of the three String columns, with errorMsg and recordDir. DownloadFileCursor writes each
     * of them only when its value is non-null.
     */
    public static final Property<DownloadFile> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public static final Property<DownloadFile> state = new Property<>(__INSTANCE, 2, 3, int.class, "state");

    public static final Property<DownloadFile> errorCode = new Property<>(__INSTANCE, 3, 4, int.class, "errorCode");

    public static final Property<DownloadFile> errorMsg = new Property<>(__INSTANCE, 4, 5, String.class, "errorMsg");

    public static final Property<DownloadFile> downloadedPart = new Property<>(__INSTANCE, 5, 6, int.class, "downloadedPart");

    public static final Property<DownloadFile> size = new Property<>(__INSTANCE, 6, 7, long.class, "size");

    public static final Property<DownloadFile> partCount = new Property<>(__INSTANCE, 7, 8, int.class, "partCount");

    public static final Property<DownloadFile> downloaded = new Property<>(__INSTANCE, 8, 9, long.class, "downloaded");

    public static final Property<DownloadFile> recordDir = new Property<>(__INSTANCE, 9, 10, String.class, "recordDir");

    /**
     * The array index of each entry equals the first number in its Property constructor, 0 for id
     * through 9 for recordDir.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DownloadFile>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            state,
            errorCode,
            errorMsg,
            downloadedPart,
            size,
            partCount,
            downloaded,
            recordDir
    };

    public static final Property<DownloadFile> __ID_PROPERTY = id;

    /**
     * Used through __ID_GETTER both here and by DownloadFileCursor.getId, so both read the id the
     * same way.
     */
    static final class DownloadFileIdGetter implements IdGetter<DownloadFile> {
        @Override
        public long getId(DownloadFile object) {
            return object.getId();
        }
    }

    /**
     * To-many relation "downloadBeans".
     */
    public static final RelationInfo<DownloadFile, DownloadFileBean> downloadBeans = new RelationInfo<>(__INSTANCE,
            DownloadFileBean_.__INSTANCE, new ToManyGetter<DownloadFile>() {
        // Returns the entity's own downloadBeans list. DownloadFileCursor.put passes that same
        // field to checkApplyToManyToDb.
        @Override
        public List<DownloadFileBean> getToMany(DownloadFile entity) {
            return entity.downloadBeans;
        }
    }, DownloadFileBean_.fileSourceId, new ToOneGetter<DownloadFileBean>() {
        // Gives the back-link from a bean to its DownloadFile, the same fileSource field that
        // DownloadFileBean_.fileSource reads. Membership in downloadBeans is therefore stored as
        // each bean's fileSourceId.
        @Override
        public ToOne<DownloadFile> getToOne(DownloadFileBean entity) {
            return entity.fileSource;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DownloadFile>[] getAllProperties() {
        // Always returns the same static array; no copy is made per call.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DownloadFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<DownloadFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns 10, the same value as __ENTITY_ID.
        return __ENTITY_ID;
    }

}
