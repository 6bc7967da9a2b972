/*
 * Describes the DBDownloadBean entity to the ObjectBox runtime: names, entity id, nine properties,
 * the key, the cursor factory and the id getter, plus a to-one relation to DBDownload.
 * DBDownloadBeanCursor reads the property ids declared here to tag each value it writes.
 * DBDownloadCursor stores this entity as the elements of a DBDownload's beans list.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DBDownloadBean_ implements EntityInfo<DBDownloadBean> {

	public static final String __DB_NAME = "DBDownloadBean";

	public static final int __ENTITY_ID = 20;

	public static final String __ENTITY_NAME = "DBDownloadBean";

	public static final Class<DBDownloadBean> __ENTITY_CLASS = DBDownloadBean.class;

	public static final CursorFactory<DBDownloadBean> __CURSOR_FACTORY = new DBDownloadBeanCursor.Factory();

	static final DBDownloadBeanIdGetter __ID_GETTER = new DBDownloadBeanIdGetter();

	/**
	 * Declared before the properties because static fields initialize in order; a Property built
	 * earlier would receive null as its owner.
	 */
	public static final DBDownloadBean_ __INSTANCE = new DBDownloadBean_();

	/**
	 * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the Java
	 * type and the name. id alone carries the key flag and column name.
	 */
	public static final Property<DBDownloadBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	public static final Property<DBDownloadBean> start = new Property<>(__INSTANCE, 1, 2, long.class, "start");

	public static final Property<DBDownloadBean> end = new Property<>(__INSTANCE, 2, 3, long.class, "end");

	public static final Property<DBDownloadBean> size = new Property<>(__INSTANCE, 3, 4, long.class, "size");

	public static final Property<DBDownloadBean> downloaded = new Property<>(__INSTANCE, 4, 5, long.class, "downloaded");

	public static final Property<DBDownloadBean> state = new Property<>(__INSTANCE, 5, 6, int.class, "state");

	/**
	 * Position and id part ways from here on. errorCode is at position 6 with id 8, errorMsg at 7
	 * with id 9, and downloadId at 8 with id 7. Cursors use .id, so errorCode is written under 8.
	 */
	public static final Property<DBDownloadBean> errorCode = new Property<>(__INSTANCE, 6, 8, int.class, "errorCode");

	public static final Property<DBDownloadBean> errorMsg = new Property<>(__INSTANCE, 7, 9, String.class, "errorMsg");

	/**
	 * Holds the id of the linked DBDownload; the download relation below reads and writes its
	 * target through this column.
	 */
	public static final Property<DBDownloadBean> downloadId = new Property<>(__INSTANCE, 8, 7, long.class, "downloadId", true);

	/**
	 * Each entry sits at its position number, so downloadId stays last at index 8 even though its
	 * id is 7.
	 */
	public static final Property<DBDownloadBean>[] __ALL_PROPERTIES = new Property[] {
			id,
			start,
			end,
			size,
			downloaded,
			state,
			errorCode,
			errorMsg,
			downloadId};

	public static final Property<DBDownloadBean> __ID_PROPERTY = id;

	/**
	 * To-one to DBDownload through downloadId. The getter returns the entity's ToOne field, the
	 * same field DBDownloadBeanCursor.put stores before writing.
	 */
	public static final RelationInfo<DBDownloadBean, DBDownload> download = 
	new RelationInfo<DBDownloadBean, DBDownload>(__INSTANCE, DBDownload_.__INSTANCE, downloadId, new ToOneGetter<DBDownloadBean>() {

        @Override
        public ToOne<DBDownload> getToOne(DBDownloadBean entity) {
            return entity.download;
        }
    });

	@Override
	public Class<DBDownloadBean> getEntityClass() {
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
	public Property<DBDownloadBean> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public Property<DBDownloadBean>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public IdGetter<DBDownloadBean> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<DBDownloadBean> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	/**
	 * Returns the key both for getIdGetter and for DBDownloadBeanCursor.getId, which holds this
	 * same instance.
	 */
	static final class DBDownloadBeanIdGetter implements IdGetter<DBDownloadBean> {
		@Override
		public long getId(DBDownloadBean object) {
			return object.getId();
		}
	}
}
