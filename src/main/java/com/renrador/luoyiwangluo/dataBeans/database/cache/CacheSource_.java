/*
 * Describes the CacheSource entity to the ObjectBox store: its names, numeric entity ID, eleven
 * stored properties, and the relations from a source to its course ware, image, video, audio,
 * "others" and a list of CacheBean rows. Everything is held in static fields built in textual
 * order, so __INSTANCE must be created before the Property and RelationInfo fields that pass it to
 * their constructors. The store reads the metadata through the EntityInfo getters at the end. It
 * writes rows through __CURSOR_FACTORY, which builds CacheSourceCursor, and it reads each object's
 * ID through __ID_GETTER.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class CacheSource_ implements EntityInfo<CacheSource> {

    /** @internal */
    public static final String __DB_NAME = "CacheSource";

    /** @internal */
    public static final int __ENTITY_ID = 44;

    /** @internal */
    public static final String __ENTITY_NAME = "CacheSource";

    /** @internal */
    public static final Class<CacheSource> __ENTITY_CLASS = CacheSource.class;

    /** @internal */
    public static final CursorFactory<CacheSource> __CURSOR_FACTORY = new CacheSourceCursor.Factory();

    /** @internal */
    final static CacheSourceIdGetter __ID_GETTER = new CacheSourceIdGetter();

    /** @internal */
    public static final CacheSource_ __INSTANCE = new CacheSource_();

    /**
     * The first number is the ordinal, the property's position in __ALL_PROPERTIES. The second is
     * the property's ID in the stored schema. The true flag with the extra "id" name marks it as
     * the ID property.
     */
    public static final Property<CacheSource> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CacheSource> userId =
            new Property<>(__INSTANCE, 1, 2, long.class, "userId");

    public static final Property<CacheSource> type =
            new Property<>(__INSTANCE, 2, 3, int.class, "type");

    public static final Property<CacheSource> createTime =
            new Property<>(__INSTANCE, 3, 4, long.class, "createTime");

    public static final Property<CacheSource> updateTime =
            new Property<>(__INSTANCE, 4, 5, long.class, "updateTime");

    /**
     * Ordinal and schema ID may differ: state is ordinal 5 but ID 7, while courseWareId is ordinal
     * 6 with ID 6. Cursors look up values by the schema ID, so changing the second number points
     * the property at a different stored column.
     */
    public static final Property<CacheSource> state =
            new Property<>(__INSTANCE, 5, 7, int.class, "state");

    /**
     * The five properties with the trailing true flag are exactly the ones that hold a target ID
     * for one of the to-one relations declared below.
     */
    public static final Property<CacheSource> courseWareId =
            new Property<>(__INSTANCE, 6, 6, long.class, "courseWareId", true);

    public static final Property<CacheSource> imageId =
            new Property<>(__INSTANCE, 7, 8, long.class, "imageId", true);

    public static final Property<CacheSource> videoId =
            new Property<>(__INSTANCE, 8, 9, long.class, "videoId", true);

    public static final Property<CacheSource> audioId =
            new Property<>(__INSTANCE, 9, 10, long.class, "audioId", true);

    public static final Property<CacheSource> othersId =
            new Property<>(__INSTANCE, 10, 11, long.class, "othersId", true);

    /**
     * Array index must equal each property's ordinal, 0 through 10, so a new property has to be
     * added both here and with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CacheSource>[] __ALL_PROPERTIES = new Property[]{
                id,
                    userId,
                    type,
                    createTime,
                    updateTime,
                    state,
                    courseWareId,
                    imageId,
                    videoId,
                    audioId,
                    othersId
            };

    public static final Property<CacheSource> __ID_PROPERTY = id;


    /**
     * Ties the courseWareId column to the entity's courseWare ToOne field. The anonymous getter
     * lets the store reach that field on any CacheSource without reflection. The image, video,
     * audio and others relations below repeat the pattern with their own ID columns.
     */
    public static final RelationInfo<CacheSource, CacheCourseWare> courseWare =
            new RelationInfo<>(__INSTANCE, CacheCourseWare_.__INSTANCE,
            courseWareId, new io.objectbox.internal.ToOneGetter<CacheSource>() {
      @Override
      public io.objectbox.relation.ToOne<CacheCourseWare> getToOne(CacheSource entity) {
              return entity.courseWare;
      }
    }
    );

    public static final RelationInfo<CacheSource, CacheImage> image =
            new RelationInfo<>(__INSTANCE, CacheImage_.__INSTANCE,
            imageId, new io.objectbox.internal.ToOneGetter<CacheSource>() {
      @Override
      public io.objectbox.relation.ToOne<CacheImage> getToOne(CacheSource entity) {
              return entity.image;
      }
    }
    );

    public static final RelationInfo<CacheSource, CacheVideo> video =
            new RelationInfo<>(__INSTANCE, CacheVideo_.__INSTANCE,
            videoId, new io.objectbox.internal.ToOneGetter<CacheSource>() {
      @Override
      public io.objectbox.relation.ToOne<CacheVideo> getToOne(CacheSource entity) {
              return entity.video;
      }
    }
    );

    public static final RelationInfo<CacheSource, CacheAudio> audio =
            new RelationInfo<>(__INSTANCE, CacheAudio_.__INSTANCE,
            audioId, new io.objectbox.internal.ToOneGetter<CacheSource>() {
      @Override
      public io.objectbox.relation.ToOne<CacheAudio> getToOne(CacheSource entity) {
              return entity.audio;
      }
    }
    );

    public static final RelationInfo<CacheSource, CacheOthers> others =
            new RelationInfo<>(__INSTANCE, CacheOthers_.__INSTANCE,
            othersId, new io.objectbox.internal.ToOneGetter<CacheSource>() {
      @Override
      public io.objectbox.relation.ToOne<CacheOthers> getToOne(CacheSource entity) {
              return entity.others;
      }
    }
    );

    /**
     * To-many backlink, so CacheSource gets no column of its own. Its beans list is made of the
     * CacheBean rows whose sourceId equals this source's ID. The second getter exposes
     * CacheBean.source, the to-one side that sets that ID.
     */
    public static final RelationInfo<CacheSource, CacheBean> beans =
            new RelationInfo<>(__INSTANCE, CacheBean_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<CacheSource>() {
      @Override
      public List<CacheBean> getToMany(CacheSource entity) {
              return entity.beans;
      }
    }
    , CacheBean_.sourceId,
    new io.objectbox.internal.ToOneGetter<CacheBean>() {
      @Override
      public io.objectbox.relation.ToOne<CacheSource> getToOne(CacheBean entity) {
              return entity.source;
      }
    }
    );

    /**
     * Each getter returns a static field, so every call hands out the same shared objects,
     * including the mutable __ALL_PROPERTIES array.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<CacheSource> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<CacheSource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CacheSource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CacheSource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CacheSource> getCursorFactory() {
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

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Reads the ID straight from the entity. A value of 0 is what put passes for an object that
     * has not been stored yet.
     */
    static final class CacheSourceIdGetter implements IdGetter<CacheSource> {
        @Override
        public long getId(CacheSource object) {
            return object.getId();
        }
    }


}
