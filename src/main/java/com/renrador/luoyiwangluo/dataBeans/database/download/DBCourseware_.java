/*
 * Describes the DBCourseware entity to the ObjectBox runtime: its entity name and id, its eleven
 * properties, the key property, the cursor factory and the id getter. Every Property refers back
 * to the shared __INSTANCE, and each getter returns one of the static constants, so repeated calls
 * return the same objects. No relations are declared here, so orientId and userId are plain long
 * columns.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DBCourseware_ implements EntityInfo<DBCourseware> {

	public static final String __DB_NAME = "DBCourseware";

	public static final int __ENTITY_ID = 21;

	public static final String __ENTITY_NAME = "DBCourseware";

	public static final Class<DBCourseware> __ENTITY_CLASS = DBCourseware.class;

	public static final CursorFactory<DBCourseware> __CURSOR_FACTORY = new DBCoursewareCursor.Factory();

	static final DBCoursewareIdGetter __ID_GETTER = new DBCoursewareIdGetter();

	/**
	 * Must stay declared before the Property fields, because static fields initialize in order and
	 * any Property built earlier would get null as its owner.
	 */
	public static final DBCourseware_ __INSTANCE = new DBCourseware_();

	/**
	 * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the Java
	 * type and the name. Only id passes the extra flag and column name that mark it as the key.
	 */
	public static final Property<DBCourseware> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public static final Property<DBCourseware> orientId = new Property<>(__INSTANCE, 1, 2, long.class, "orientId");

	public static final Property<DBCourseware> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");

	public static final Property<DBCourseware> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

	public static final Property<DBCourseware> fileSize = new Property<>(__INSTANCE, 4, 5, long.class, "fileSize");

	public static final Property<DBCourseware> descritpion = new Property<>(__INSTANCE, 5, 6, String.class, "descritpion");

	public static final Property<DBCourseware> type = new Property<>(__INSTANCE, 6, 7, int.class, "type");

	public static final Property<DBCourseware> state = new Property<>(__INSTANCE, 7, 8, int.class, "state");

	public static final Property<DBCourseware> errorMsg = new Property<>(__INSTANCE, 8, 9, String.class, "errorMsg");

	public static final Property<DBCourseware> errorCode = new Property<>(__INSTANCE, 9, 10, int.class, "errorCode");

	public static final Property<DBCourseware> downloaded = new Property<>(__INSTANCE, 10, 11, long.class, "downloaded");

	/**
	 * Kept in position order: each entry sits at the index given as its second constructor
	 * argument, from id at 0 to downloaded at 10.
	 */
	public static final Property<DBCourseware>[] __ALL_PROPERTIES = new Property[] {
			id,
			orientId,
			userId,
			name,
			fileSize,
			descritpion,
			type,
			state,
			errorMsg,
			errorCode,
			downloaded};

	public static final Property<DBCourseware> __ID_PROPERTY = id;

	@Override
	public Class<DBCourseware> getEntityClass() {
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
	public Property<DBCourseware> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public Property<DBCourseware> [] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public IdGetter<DBCourseware> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<DBCourseware> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	/**
	 * Supplies an object's key through its getId for getIdGetter.
	 */
	static final class DBCoursewareIdGetter implements IdGetter<DBCourseware> {
		@Override
		public long getId(DBCourseware object) {
			return object.getId();
		}
	}
}
