/*
 * Describes DBCoursewareAudioItem to ObjectBox: its names, entity id, cursor factory, id getter,
 * six properties and two to-one links. The cursor reads the ids of these Property objects to label
 * the values it stores. The RelationInfo objects pair each link with the property that holds its
 * target id. __INSTANCE is declared before the properties and links that pass it in, because
 * static fields initialise in order.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DBCoursewareAudioItem_ implements EntityInfo<DBCoursewareAudioItem> {

    public static final String __DB_NAME = "DBCoursewareAudioItem";

    public static final int __ENTITY_ID = 26;

    public static final String __ENTITY_NAME = "DBCoursewareAudioItem";

    public static final Class<DBCoursewareAudioItem> __ENTITY_CLASS = DBCoursewareAudioItem.class;

    /**
     * The store uses this factory to open a DBCoursewareAudioItemCursor inside a transaction.
     */
    public static final CursorFactory<DBCoursewareAudioItem> __CURSOR_FACTORY = new DBCoursewareAudioItemCursor.Factory();

    static final DBCoursewareAudioItemIdGetter __ID_GETTER = new DBCoursewareAudioItemIdGetter();

    public final static DBCoursewareAudioItem_ __INSTANCE = new DBCoursewareAudioItem_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the Java
     * type and the name. The extra true and name mark id as the key.
     */
    public final static Property<DBCoursewareAudioItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBCoursewareAudioItem> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

    /**
     * x and y are both floats, and the cursor writes them in separate collect calls because each
     * call has one float slot.
     */
    public final static Property<DBCoursewareAudioItem> x = new Property<>(__INSTANCE, 2, 3, float.class, "x");

    public final static Property<DBCoursewareAudioItem> y = new Property<>(__INSTANCE, 3, 4, float.class, "y");

    /**
     * audioId and coursewareItemId hold link target ids. The cursor takes them from the audio and
     * coursewareItem links, not from entity getters.
     */
    public final static Property<DBCoursewareAudioItem> audioId = new Property<>(__INSTANCE, 4, 5, long.class, "audioId", true);

    public final static Property<DBCoursewareAudioItem> coursewareItemId = new Property<>(__INSTANCE, 5, 6, long.class, "coursewareItemId", true);

    /**
     * Positions 0 to 5 here must match the first number given to each Property.
     */
    public final static Property<DBCoursewareAudioItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            x,
            y,
            audioId,
            coursewareItemId
    };

    public final static Property<DBCoursewareAudioItem> __ID_PROPERTY = id;

    @Override
    public Property<DBCoursewareAudioItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBCoursewareAudioItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBCoursewareAudioItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBCoursewareAudioItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBCoursewareAudioItem> getEntityClass() {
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
     * Pairs the audio link, whose target is DBAudio, with audioId, so reading or setting the link
     * goes through that id.
     */
    public final static RelationInfo<DBCoursewareAudioItem, DBAudio> audio = new RelationInfo<>(__INSTANCE, DBAudio_.__INSTANCE, audioId,
            new ToOneGetter<DBCoursewareAudioItem>() {
                @Override
                public ToOne<DBAudio> getToOne(DBCoursewareAudioItem entity) {
                    return entity.audio;
                }
            });

    /**
     * Same pattern for the courseware item link, whose target id is stored in coursewareItemId.
     */
    public final static RelationInfo<DBCoursewareAudioItem, DBCoursewareItem> coursewareItem = new RelationInfo<>(__INSTANCE, DBCoursewareItem_.__INSTANCE, coursewareItemId,
            new ToOneGetter<DBCoursewareAudioItem>() {
                @Override
                public ToOne<DBCoursewareItem> getToOne(DBCoursewareAudioItem entity) {
                    return entity.coursewareItem;
                }
            });

    /**
     * The cursor's getId calls this to read an object's key.
     */
    static final class DBCoursewareAudioItemIdGetter implements IdGetter<DBCoursewareAudioItem> {

        @Override
        public long getId(DBCoursewareAudioItem object) {
            return object.getId();
        }
    }

}
