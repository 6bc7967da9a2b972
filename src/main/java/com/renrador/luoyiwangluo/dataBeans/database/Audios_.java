/*
 * Describes the Audios entity to ObjectBox: stored name, entity id 12, class, six properties, the
 * id property and the file relation to DownloadFile. AudiosCursor reads its property ids and its
 * id getter from here, so these ids must agree with what the cursor writes. The file RelationInfo
 * ties the fileId property to the entity's file ToOne through an anonymous getter. __INSTANCE is
 * declared before the properties and the relation because each of them takes it while the class
 * initialises in textual order.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "Audios". Can be used for QueryBuilder and for referencing DB name.
 */
public final class Audios_ implements EntityInfo<Audios> {

    public static final String __DB_NAME = "Audios";

    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "Audios";

    public static final Class<Audios> __ENTITY_CLASS = Audios.class;

    public static final CursorFactory<Audios> __CURSOR_FACTORY = new AudiosCursor.Factory();

    @Internal
    static final AudiosIdGetter __ID_GETTER = new AudiosIdGetter();

    public final static Audios_ __INSTANCE = new Audios_();

    /**
     * Positions 0 to 5 follow the array order below while property ids run 1, 2, 4, 5, 6, 7;
     * cursors use the id, so __ID_x in AudiosCursor is 4, not 2.
     */
    public static final Property<Audios> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Audios> orientId = new Property<>(__INSTANCE, 1, 2, long.class, "orientId");

    public static final Property<Audios> x = new Property<>(__INSTANCE, 2, 4, float.class, "x");

    public static final Property<Audios> y = new Property<>(__INSTANCE, 3, 5, float.class, "y");

    public static final Property<Audios> duration = new Property<>(__INSTANCE, 4, 6, long.class, "duration");

    /**
     * Holds the DownloadFile target id that AudiosCursor.put copies from entity.file.
     */
    public static final Property<Audios> fileId = new Property<>(__INSTANCE, 5, 7, long.class, "fileId", true);

    public static final Property<Audios>[] __ALL_PROPERTIES = new Property[] {
            id,
            orientId,
            x,
            y,
            duration,
            fileId
    };

    public static final Property<Audios> __ID_PROPERTY = id;

    /**
     * Declared after fileId and __INSTANCE, since both are passed in; the getter just returns the
     * entity's own file field.
     */
    public static final RelationInfo<Audios, DownloadFile> file = new RelationInfo<>(__INSTANCE, DownloadFile_.__INSTANCE,
            fileId, new ToOneGetter<Audios>() {
        @Override
        public ToOne<DownloadFile> getToOne(Audios entity) {
            return entity.file;
        }
    });

    @Override
    public Property<Audios>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Audios> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Audios> getEntityClass() {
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
    public CursorFactory<Audios> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    @Internal
    public IdGetter<Audios> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The single instance is shared with AudiosCursor through __ID_GETTER.
     */
    @Internal
    static final class AudiosIdGetter implements IdGetter<Audios> {
        @Override
        public long getId(Audios object) {
            return object.getId();
        }
    }
}
