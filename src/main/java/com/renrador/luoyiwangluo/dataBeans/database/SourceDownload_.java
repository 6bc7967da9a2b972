/*
 * Describes the SourceDownload entity to ObjectBox: its name, its numeric entity id, the id and
 * state properties, the to-many relation to DownloadUrlSource, the cursor factory and the id
 * getter. The EntityInfo methods return these static fields unchanged. SourceDownloadCursor reads
 * the state property id and the id getter from here. Java sets static fields in declaration order,
 * so __INSTANCE exists before the Property and RelationInfo objects that take it as owner.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "SourceDownload". Can be used for QueryBuilder and for referencing DB name.
 */
public final class SourceDownload_ implements EntityInfo<SourceDownload> {

    public static final String __DB_NAME = "SourceDownload";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "SourceDownload";

    public static final Class<SourceDownload> __ENTITY_CLASS = SourceDownload.class;

    public static final CursorFactory<SourceDownload> __CURSOR_FACTORY = new SourceDownloadCursor.Factory();

    static final SourceDownloadIdGetter __ID_GETTER = new SourceDownloadIdGetter();

    public final static SourceDownload_ __INSTANCE = new SourceDownload_();

    /**
     * The arguments are owner, ordinal, property id, type and name, and the trailing true and name
     * mark this as the id property. Ordinal 0 and id 1 differ, so code must use .id, as the cursor
     * does, not position.
     */
    public static final Property<SourceDownload> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SourceDownload> state = new Property<>(__INSTANCE, 1, 2, int.class, "state");

    /**
     * Must stay after id and state, or it would hold nulls because those fields would not yet be
     * set.
     */
    public static final Property<SourceDownload>[] __ALL_PROPERTIES = new Property[] {
            id,
            state
    };

    public static final Property<SourceDownload> __ID_PROPERTY = id;

    /**
     * The getter reads the list straight from the entity's downloadUrlSource field, and the final
     * 2 is passed on as given.
     */
    public static final RelationInfo<SourceDownload, DownloadUrlSource> downloadUrlSource =
            new RelationInfo<>(__INSTANCE, DownloadUrlSource_.__INSTANCE,
                    new ToManyGetter<SourceDownload>() {
                        @Override
                        public List<DownloadUrlSource> getToMany(SourceDownload entity) {
                            return entity.downloadUrlSource;
                        }
                    }, 2);

    @Override
    public Property<SourceDownload>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SourceDownload> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SourceDownload> getEntityClass() {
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
    public CursorFactory<SourceDownload> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IdGetter<SourceDownload> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class SourceDownloadIdGetter implements IdGetter<SourceDownload> {
        @Override
        public long getId(SourceDownload object) {
            return object.getId();
        }
    }
}
