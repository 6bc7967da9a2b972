/*
 * Describes the User entity to ObjectBox: a long id plus 25 properties of String, Long, long, int
 * and boolean type, along with the cursor factory and the id getter. UserCursor reads each
 * property's id from the Property fields here when it loads. The EntityInfo methods return the
 * same static fields every time. Java sets static fields in declaration order, so __INSTANCE is
 * built before the Property objects that take it as owner, and __ALL_PROPERTIES comes after all of
 * them.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB name.
 */
public final class User_ implements EntityInfo<User> {

    public static final String __DB_NAME = "User";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "User";

    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Declared before the properties because each Property constructor receives it; moved below
     * them, it would be passed as null.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * The arguments are owner, ordinal, property id, type and name. For every property here the id
     * is one more than the ordinal. The trailing true and name mark id as the id property.
     */
    public static final Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<User> loginName = new Property<>(__INSTANCE, 1, 2, String.class, "loginName");

    public static final Property<User> mobile = new Property<>(__INSTANCE, 2, 3, String.class, "mobile");

    public static final Property<User> photoUrl = new Property<>(__INSTANCE, 3, 4, String.class, "photoUrl");

    /**
     * Uses the boxed Long type, so the value may be null, and UserCursor then sends property id 0
     * for it.
     */
    public static final Property<User> photoId = new Property<>(__INSTANCE, 4, 5, Long.class, "photoId");

    public static final Property<User> nickName = new Property<>(__INSTANCE, 5, 6, String.class, "nickName");

    public static final Property<User> identifier = new Property<>(__INSTANCE, 6, 7, String.class, "identifier");

    public static final Property<User> userSig = new Property<>(__INSTANCE, 7, 8, String.class, "userSig");

    public static final Property<User> token = new Property<>(__INSTANCE, 8, 9, String.class, "token");

    public static final Property<User> schoolId = new Property<>(__INSTANCE, 9, 10, String.class, "schoolId");

    /**
     * A boolean property, which UserCursor stores as int 1 or 0.
     */
    public static final Property<User> ifHighRole = new Property<>(__INSTANCE, 10, 11, boolean.class, "ifHighRole");

    public static final Property<User> ifForumAdmin = new Property<>(__INSTANCE, 11, 12, int.class, "ifForumAdmin");

    public static final Property<User> ifConsoleAdmin = new Property<>(__INSTANCE, 12, 13, int.class, "ifConsoleAdmin");

    public static final Property<User> homePageType = new Property<>(__INSTANCE, 13, 14, int.class, "homePageType");

    public static final Property<User> schoolCode = new Property<>(__INSTANCE, 14, 15, int.class, "schoolCode");

    public static final Property<User> name = new Property<>(__INSTANCE, 15, 16, String.class, "name");

    public static final Property<User> sex = new Property<>(__INSTANCE, 16, 17, int.class, "sex");

    public static final Property<User> description = new Property<>(__INSTANCE, 17, 18, String.class, "description");

    public static final Property<User> parentId = new Property<>(__INSTANCE, 18, 19, int.class, "parentId");

    public static final Property<User> familyName = new Property<>(__INSTANCE, 19, 20, String.class, "familyName");

    public static final Property<User> familyMobile = new Property<>(__INSTANCE, 20, 21, String.class, "familyMobile");

    public static final Property<User> deviceType = new Property<>(__INSTANCE, 21, 22, int.class, "deviceType");

    public static final Property<User> deviceImsi = new Property<>(__INSTANCE, 22, 23, String.class, "deviceImsi");

    public static final Property<User> ifForum = new Property<>(__INSTANCE, 23, 24, int.class, "ifForum");

    public static final Property<User> roleType = new Property<>(__INSTANCE, 24, 25, int.class, "roleType");

    public static final Property<User> userId = new Property<>(__INSTANCE, 25, 26, long.class, "userId");

    /**
     * Lists all 26 properties in ordinal order. It is placed after them so none of its elements is
     * still null.
     */
    public static final Property<User>[] __ALL_PROPERTIES = new Property[] {
            id,
            loginName,
            mobile,
            photoUrl,
            photoId,
            nickName,
            identifier,
            userSig,
            token,
            schoolId,
            ifHighRole,
            ifForumAdmin,
            ifConsoleAdmin,
            homePageType,
            schoolCode,
            name,
            sex,
            description,
            parentId,
            familyName,
            familyMobile,
            deviceType,
            deviceImsi,
            ifForum,
            roleType,
            userId
    };

    public static final Property<User> __ID_PROPERTY = id;

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<User> getEntityClass() {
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

    /**
     * The store gets UserCursor's factory through this method to create cursors for User.
     */
    @Override
    @Internal
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
