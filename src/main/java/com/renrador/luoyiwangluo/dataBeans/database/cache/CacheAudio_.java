/*
 * Describes the CacheAudio entity to ObjectBox: its name, model entity id, eleven properties with
 * their ordinals and property ids, the id property, and two relations to CacheBean. Everything is
 * static and tied to the single __INSTANCE. CacheAudioCursor takes its property ids and id getter
 * from here, and __CURSOR_FACTORY returns that cursor to the store. The overridden EntityInfo
 * methods only hand back these constants.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CacheAudio_ implements EntityInfo<CacheAudio> {

    /**
     * Must come before the Property and RelationInfo fields, because statics initialise in textual
     * order and each of them takes this instance.
     */
    public static final CacheAudio_ __INSTANCE = new CacheAudio_();

    /**
     * The two ints are ordinal then property id; ordinals match positions in __ALL_PROPERTIES,
     * while ids follow their own numbering (url is ordinal 2 and id 2, userId is ordinal 1 and id
     * 4).
     */
    public static final Property<CacheAudio> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");
    public static final Property<CacheAudio> userId = new Property<>(__INSTANCE, 1, 4, long.class, "userId");
    public static final Property<CacheAudio> url = new Property<>(__INSTANCE, 2, 2, String.class, "url");
    public static final Property<CacheAudio> fileSize = new Property<>(__INSTANCE, 3, 5, long.class, "fileSize");
    public static final Property<CacheAudio> orientId = new Property<>(__INSTANCE, 4, 6, long.class, "orientId");
    public static final Property<CacheAudio> name = new Property<>(__INSTANCE, 5, 7, String.class, "name");
    public static final Property<CacheAudio> pageNo = new Property<>(__INSTANCE, 6, 8, int.class, "pageNo");
    /**
     * Declared as an int property, and CacheAudioCursor passes isCollection() through an int slot.
     */
    public static final Property<CacheAudio> isCollection = new Property<>(__INSTANCE, 7, 9, int.class, "isCollection");
    public static final Property<CacheAudio> type = new Property<>(__INSTANCE, 8, 10, int.class, "type");
    /**
     * coverUrlId and resourceUrlId hold the target ids of the coverUrl and resourceUrl relations
     * declared below.
     */
    public static final Property<CacheAudio> coverUrlId = new Property<>(__INSTANCE, 9, 11, long.class, "coverUrlId", true);
    public static final Property<CacheAudio> resourceUrlId = new Property<>(__INSTANCE, 10, 12, long.class, "resourceUrlId", true);

    /**
     * Kept in ordinal order, so position and ordinal agree for every entry.
     */
    public static final Property<CacheAudio>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            url,
            fileSize,
            orientId,
            name,
            pageNo,
            isCollection,
            type,
            coverUrlId,
            resourceUrlId
    };

    public static final Property<CacheAudio> __ID_PROPERTY = id;
    public static final Class<CacheAudio> __ENTITY_CLASS = CacheAudio.class;
    public static final String __ENTITY_NAME = "CacheAudio";
    public static final String __DB_NAME = "CacheAudio";
    /**
     * Model entity id reported by getEntityId.
     */
    public static final int __ENTITY_ID = 47;

    /**
     * Binds the coverUrl ToOne to CacheBean through coverUrlId; the getter returns that ToOne for
     * a given entity.
     */
    public static final RelationInfo<CacheAudio, CacheBean> coverUrl = new RelationInfo<>(__INSTANCE,
            CacheBean_.__INSTANCE, coverUrlId, new ToOneGetter<CacheAudio>() {
        @Override
        public ToOne<CacheBean> getToOne(CacheAudio entity) {
            return entity.coverUrl;
        }
    });
    /**
     * Same target type as coverUrl but a separate id property, so one CacheAudio can point at two
     * different CacheBean rows.
     */
    public static final RelationInfo<CacheAudio, CacheBean> resourceUrl = new RelationInfo<>(__INSTANCE,
            CacheBean_.__INSTANCE, resourceUrlId, new ToOneGetter<CacheAudio>() {
        @Override
        public ToOne<CacheBean> getToOne(CacheAudio entity) {
            return entity.resourceUrl;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CacheAudio> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CacheAudio>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CacheAudio> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CacheAudio> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CacheAudio> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by getIdGetter and by CacheAudioCursor.getId; it reads the id through getId.
     */
    static final class CacheAudioIdGetter implements IdGetter<CacheAudio> {
        public long getId(CacheAudio object) {
            return object.getId();
        }
    }

    static final CacheAudioIdGetter __ID_GETTER = new CacheAudioIdGetter();

    /**
     * Returned by getCursorFactory so the store can open CacheAudioCursor instances.
     */
    public static final CursorFactory<CacheAudio> __CURSOR_FACTORY = new CacheAudioCursor.Factory();


}
