/*
 * Describes ImageBean to the ObjectBox store: entity id 15 and three long properties, id, orientId
 * and userId. It also holds the cursor factory and id getter the store uses to write objects and
 * read their ids. The static fields are created once and returned unchanged by the getters.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ImageBean_ implements EntityInfo<ImageBean> {

    // Leave INSTANCE and static fields above getters so they are initialized when needed
    public static final String __DB_NAME = "ImageBean";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "ImageBean";

    public static final Class<ImageBean> __ENTITY_CLASS = ImageBean.class;

    public static final CursorFactory<ImageBean> __CURSOR_FACTORY = new ImageBeanCursor.Factory();

    static final ImageBeanIdGetter __ID_GETTER = new ImageBeanIdGetter();

    /**
     * Has to be assigned before the three Property fields, which pass it in. Java's top-to-bottom
     * static initialization would otherwise give them null.
     */
    public static final ImageBean_ __INSTANCE = new ImageBean_();

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the model id. The
     * true flag marks this long as the object id.
     */
    public static final Property<ImageBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ImageBean> orientId = new Property<>(__INSTANCE, 1, 2, long.class, "orientId");

    public static final Property<ImageBean> userId = new Property<>(__INSTANCE, 2, 3, long.class, "userId");

    @SuppressWarnings("unchecked")
    public static final Property<ImageBean>[] __ALL_PROPERTIES = new Property[]{
            id,
            orientId,
            userId
    };

    public static final Property<ImageBean> __ID_PROPERTY = id;

    @Override
    public Property<ImageBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ImageBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ImageBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ImageBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ImageBean";
    }

    @Override
    public Class<ImageBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the same 15 as __ENTITY_ID, so a change to one needs the other changed too.
     */
    @Override
    public int getEntityId() {
        return 15;
    }

    @Override
    public String getEntityName() {
        return "ImageBean";
    }

    static final class ImageBeanIdGetter implements IdGetter<ImageBean> {
        /**
         * ImageBeanCursor.getId delegates here to read the entity's own id.
         */
        public long getId(ImageBean object) {
            return object.getId();
        }
    }
}
