/*
 * Describes the DBCoursewareItem entity to the ObjectBox runtime. It supplies the entity's name
 * and entity id, its two long properties (id and imageId), and the cursor factory and id getter
 * the runtime uses to read and write it. One shared __INSTANCE owns every Property and
 * RelationInfo declared here. The image relation is a to-one to DBImage stored in imageId. The
 * audios relation is a to-many to DBCoursewareAudioItem with no column on this side.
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

public final class DBCoursewareItem_ implements EntityInfo<DBCoursewareItem> {

	public static final String __DB_NAME = "DBCoursewareItem";

	public static final int __ENTITY_ID = 23;

	public static final String __ENTITY_NAME = "DBCoursewareItem";

	public static final Class<DBCoursewareItem> __ENTITY_CLASS = DBCoursewareItem.class;

	public static final CursorFactory<DBCoursewareItem> __CURSOR_FACTORY = new DBCoursewareItemCursor.Factory();

	static final DBCoursewareItemIdGetter __ID_GETTER = new DBCoursewareItemIdGetter();

	/**
	 * __INSTANCE must stay above the Property and RelationInfo fields, because static fields
	 * initialize in text order. Anything built before it would get null as its owning entity.
	 */
	public static final DBCoursewareItem_ __INSTANCE = new DBCoursewareItem_();

	/**
	 * The first number is the property's position in __ALL_PROPERTIES and the second is its id,
	 * which cursors use to tag values. Only id adds the flag and column name that mark it as the
	 * key.
	 */
	public static final Property<DBCoursewareItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public static final Property<DBCoursewareItem> imageId = new Property<>(__INSTANCE, 1, 2, long.class, "imageId", true);
	public static final Property<DBCoursewareItem>[] __ALL_PROPERTIES = new Property[] {id, imageId};
	public static final Property<DBCoursewareItem> __ID_PROPERTY = id;

	/**
	 * To-one to DBImage whose target id lives in imageId. The getter hands the runtime the
	 * entity's own ToOne so it can load or set the target.
	 */
	public static final RelationInfo<DBCoursewareItem, DBImage> image = 
	new RelationInfo<DBCoursewareItem, DBImage>(__INSTANCE, DBImage_.__INSTANCE, imageId, new ToOneGetter<DBCoursewareItem>() {

        @Override
        public ToOne<DBImage> getToOne(DBCoursewareItem entity) {
            return entity.image;
        }
    });
	/**
	 * To-many with no column of its own. The list in entity.audios is matched through each audio
	 * item's coursewareItemId, and the second getter exposes that item's ToOne back to its
	 * courseware item.
	 */
	public static final RelationInfo<DBCoursewareItem, DBCoursewareAudioItem> audios =
	new RelationInfo<DBCoursewareItem, DBCoursewareAudioItem>(__INSTANCE, DBCoursewareAudioItem_.__INSTANCE, new ToManyGetter<DBCoursewareItem>() {

        @Override
        public List<DBCoursewareAudioItem> getToMany(DBCoursewareItem entity) {
            return entity.audios;
        }
    }, DBCoursewareAudioItem_.coursewareItemId, new ToOneGetter<DBCoursewareAudioItem>() {

        @Override
        public ToOne<DBCoursewareItem> getToOne(DBCoursewareAudioItem entity) {
            return entity.coursewareItem;
        }
    });

	@Override
	public Class<DBCoursewareItem> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
        return __ENTITY_NAME;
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
	public Property<DBCoursewareItem> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public Property<DBCoursewareItem>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public IdGetter<DBCoursewareItem> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<DBCoursewareItem> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	static final class DBCoursewareItemIdGetter implements IdGetter<DBCoursewareItem> {
		@Override
		public long getId(DBCoursewareItem object) {
			return object.getId();
		}
	}
}
