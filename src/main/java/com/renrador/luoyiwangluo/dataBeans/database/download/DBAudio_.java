/*
 * Describes the DBAudio entity to ObjectBox: its name, entity id, cursor factory, id getter, ten
 * stored properties and two relations. The cursor reads each property's id field to label the
 * values it writes, and the getters hand the same static instances to the store. Static fields are
 * initialised in declaration order, so __INSTANCE exists before the Property and RelationInfo
 * objects that pass it in.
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

public final class DBAudio_ implements EntityInfo<DBAudio> {

    public static final String __DB_NAME = "DBAudio";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "DBAudio";

    public static final Class<DBAudio> __ENTITY_CLASS = DBAudio.class;

    /**
     * The store calls this factory to build a DBAudioCursor for each transaction that works on
     * DBAudio.
     */
    public static final CursorFactory<DBAudio> __CURSOR_FACTORY = new DBAudioCursor.Factory();

    static final DBAudioIdGetter __ID_GETTER = new DBAudioIdGetter();

    public final static DBAudio_ __INSTANCE = new DBAudio_();

    /**
     * Each Property takes the owner, its position in __ALL_PROPERTIES, the property id the cursor
     * writes under, the Java type and the name. For id, the extra true and "id" mark it as the
     * key.
     */
    public final static Property<DBAudio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBAudio> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    public final static Property<DBAudio> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");

    public final static Property<DBAudio> size = new Property<>(__INSTANCE, 3, 4, long.class, "size");

    public final static Property<DBAudio> state = new Property<>(__INSTANCE, 4, 5, int.class, "state");

    public final static Property<DBAudio> downloaded = new Property<>(__INSTANCE, 5, 6, long.class, "downloaded");

    public final static Property<DBAudio> errorCode = new Property<>(__INSTANCE, 6, 7, int.class, "errorCode");

    public final static Property<DBAudio> errorMsg = new Property<>(__INSTANCE, 7, 8, String.class, "errorMsg");

    public final static Property<DBAudio> duration = new Property<>(__INSTANCE, 8, 9, int.class, "duration");

    /**
     * The cursor fills downloadId from the download link's target id, not from a plain getter on
     * DBAudio.
     */
    public final static Property<DBAudio> downloadId = new Property<>(__INSTANCE, 9, 10, long.class, "downloadId", true);

    /**
     * The order here must match the first number passed to each Property above, 0 through 9.
     */
    public final static Property<DBAudio>[] __ALL_PROPERTIES = new Property[]{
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

    /**
     * getIdProperty returns this so the store knows which property holds the key.
     */
    public final static Property<DBAudio> __ID_PROPERTY = id;

    @Override
    public Property<DBAudio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBAudio> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBAudio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBAudio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBAudio> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Ties the download link to the downloadId property, so the store reads or sets the target id
     * through this getter.
     */
    public final static RelationInfo<DBAudio, DBDownload> download = new RelationInfo<>(__INSTANCE, DBDownload_.__INSTANCE, downloadId, new ToOneGetter<DBAudio>() {
        @Override
        public ToOne<DBDownload> getToOne(DBAudio entity) {
            return entity.download;
        }
    });

    /**
     * coursewareAudios is a list link reached through a getter and has no id property on DBAudio.
     * The cursor applies its pending changes after each put.
     */
    public final static RelationInfo<DBAudio, DBCoursewareAudioItem> coursewareAudios = new RelationInfo<>(__INSTANCE, DBCoursewareAudioItem_.__INSTANCE,
            new ToManyGetter<DBAudio>() {
                @Override
                public List<DBCoursewareAudioItem> getToMany(DBAudio entity) {
                    return entity.coursewareAudios;
                }
            }, 12);

    /**
     * Reads the id through DBAudio's own getter; DBAudioCursor.getId delegates here.
     */
    static final class DBAudioIdGetter implements IdGetter<DBAudio> {

        @Override
        public long getId(DBAudio object) {
            return object.getId();
        }
    }

}
