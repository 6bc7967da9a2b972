/*
 * Describes the FileBean entity to the ObjectBox store: entity id 9, its Java class, and sixteen
 * properties covering text, integer codes and flags, and several long ids. The static fields are
 * built once, in declaration order, and the EntityInfo getters return them unchanged.
 * FileBeanCursor reads each Property's id and __ID_GETTER from here when it writes rows, so the
 * ids below decide which slot each value is stored in.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FileBean_ implements EntityInfo<FileBean> {

    // Leave INSTANCE and static fields above getters so they are initialized when needed
    public static final String __DB_NAME = "FileBean";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "FileBean";

    public static final Class<FileBean> __ENTITY_CLASS = FileBean.class;

    public static final CursorFactory<FileBean> __CURSOR_FACTORY = new FileBeanCursor.Factory();

    static final FileBeanIdGetter __ID_GETTER = new FileBeanIdGetter();

    /**
     * Must precede the Property fields, since each passes it in and Java initializes statics top
     * to bottom.
     */
    public static final FileBean_ __INSTANCE = new FileBean_();

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the model id. They
     * run 0..15 and 1..16 in this class. The true flag marks the object id.
     */
    public static final Property<FileBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<FileBean> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");

    public static final Property<FileBean> source = new Property<>(__INSTANCE, 2, 3, int.class, "source");

    public static final Property<FileBean> type = new Property<>(__INSTANCE, 3, 4, int.class, "type");

    public static final Property<FileBean> sortCode = new Property<>(__INSTANCE, 4, 5, int.class, "sortCode");

    public static final Property<FileBean> isFather = new Property<>(__INSTANCE, 5, 6, int.class, "isFather");

    public static final Property<FileBean> classId = new Property<>(__INSTANCE, 6, 7, int.class, "classId");

    public static final Property<FileBean> sortType = new Property<>(__INSTANCE, 7, 8, int.class, "sortType");

    public static final Property<FileBean> schoolId = new Property<>(__INSTANCE, 8, 9, int.class, "schoolId");

    public static final Property<FileBean> name = new Property<>(__INSTANCE, 9, 10, String.class, "name");

    public static final Property<FileBean> tag = new Property<>(__INSTANCE, 10, 11, String.class, "tag");

    /**
     * idOrient, appUserId, courseId and fatherNodeId are the only long properties besides id.
     * FileBeanCursor has three long slots per call, so they are spread over its two calls.
     */
    public static final Property<FileBean> idOrient = new Property<>(__INSTANCE, 11, 12, long.class, "idOrient");

    public static final Property<FileBean> appUserId = new Property<>(__INSTANCE, 12, 13, long.class, "appUserId");

    public static final Property<FileBean> courseId = new Property<>(__INSTANCE, 13, 14, long.class, "courseId");

    public static final Property<FileBean> fatherNodeId = new Property<>(__INSTANCE, 14, 15, long.class, "fatherNodeId");

    public static final Property<FileBean> status = new Property<>(__INSTANCE, 15, 16, int.class, "status");

    /**
     * Sixteen entries in the order of their position arguments, 0 through 15.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FileBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            code,
            source,
            type,
            sortCode,
            isFather,
            classId,
            sortType,
            schoolId,
            name,
            tag,
            idOrient,
            appUserId,
            courseId,
            fatherNodeId,
            status
    };

    public static final Property<FileBean> __ID_PROPERTY = id;

    @Override
    public Property<FileBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FileBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FileBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FileBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The literal equals __DB_NAME, and getEntityId's 9 equals __ENTITY_ID, so both must change
     * together.
     */
    @Override
    public String getDbName() {
        return "FileBean";
    }

    @Override
    public Class<FileBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public String getEntityName() {
        return "FileBean";
    }

    /**
     * Reads the id through FileBean's getId. FileBeanCursor.getId delegates here.
     */
    static final class FileBeanIdGetter implements IdGetter<FileBean> {
        public long getId(FileBean object) {
            return object.getId();
        }
    }
}
