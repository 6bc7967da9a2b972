/*
 * Writes User entities into an ObjectBox store. The factory creates one cursor per transaction,
 * and every property id is copied from User_ once, at class load. put spreads the 25 non-id
 * properties over five native collect calls on the same cursor handle. The first call carries
 * PUT_FLAG_FIRST and id 0, the middle ones carry no flag, and the last carries PUT_FLAG_COMPLETE
 * with the entity's id and returns the stored id, so the calls must stay in this order.
 */
package com.renrador.luoyiwangluo.dataBeans.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link User}. Implemented by ObjectBox, in order to allow for fast access to the properties of {@link
 * User}.
 */
public final class UserCursor extends Cursor<User> {
    @Internal
    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursor, boxStoreForEntities);
        }
    }

    @Internal
    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * Each __ID_ field holds the property id, not its ordinal. For loginName the id is 2 while its
     * ordinal is 1.
     */
    @Internal
    private static final int __ID_loginName = User_.loginName.id;

    @Internal
    private static final int __ID_mobile = User_.mobile.id;

    @Internal
    private static final int __ID_photoUrl = User_.photoUrl.id;

    @Internal
    private static final int __ID_photoId = User_.photoId.id;

    @Internal
    private static final int __ID_nickName = User_.nickName.id;

    @Internal
    private static final int __ID_identifier = User_.identifier.id;

    @Internal
    private static final int __ID_userSig = User_.userSig.id;

    @Internal
    private static final int __ID_token = User_.token.id;

    @Internal
    private static final int __ID_schoolId = User_.schoolId.id;

    @Internal
    private static final int __ID_ifHighRole = User_.ifHighRole.id;

    @Internal
    private static final int __ID_ifForumAdmin = User_.ifForumAdmin.id;

    @Internal
    private static final int __ID_ifConsoleAdmin = User_.ifConsoleAdmin.id;

    @Internal
    private static final int __ID_homePageType = User_.homePageType.id;

    @Internal
    private static final int __ID_schoolCode = User_.schoolCode.id;

    @Internal
    private static final int __ID_name = User_.name.id;

    @Internal
    private static final int __ID_sex = User_.sex.id;

    @Internal
    private static final int __ID_description = User_.description.id;

    @Internal
    private static final int __ID_parentId = User_.parentId.id;

    @Internal
    private static final int __ID_familyName = User_.familyName.id;

    @Internal
    private static final int __ID_familyMobile = User_.familyMobile.id;

    @Internal
    private static final int __ID_deviceType = User_.deviceType.id;

    @Internal
    private static final int __ID_deviceImsi = User_.deviceImsi.id;

    @Internal
    private static final int __ID_ifForum = User_.ifForum.id;

    @Internal
    private static final int __ID_roleType = User_.roleType.id;

    @Internal
    private static final int __ID_userId = User_.userId.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, User_.__INSTANCE, boxStoreForEntities);
    }

    /**
     * Delegates to User_'s id getter, which reads the entity's getId.
     */
    @Override
    @Internal
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Nullable values are passed with property id 0 so that their slot is ignored. For example, a
     * null mobile gives __id3 = 0 and the pair (0, null). The thirteen strings go four per call in
     * the first three calls, and the fourth call carries the last one.
     */
    @Override
    @Internal
    @SuppressWarnings("unchecked")
    public final long put(User entity) {
        String loginName = entity.getLoginName();
        int __id2 = loginName != null ? __ID_loginName : 0;
        String mobile = entity.getMobile();
        int __id3 = mobile != null ? __ID_mobile : 0;
        String photoUrl = entity.getPhotoUrl();
        int __id4 = photoUrl != null ? __ID_photoUrl : 0;
        String nickName = entity.getNickName();
        int __id6 = nickName != null ? __ID_nickName : 0;
        // PUT_FLAG_FIRST opens the put. The id argument is 0 here because only the final call
        // passes the real id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, loginName, __id3, mobile, __id4, photoUrl, __id6, nickName);
        String identifier = entity.getIdentifier();
        int __id7 = identifier != null ? __ID_identifier : 0;
        String userSig = entity.getUserSig();
        int __id8 = userSig != null ? __ID_userSig : 0;
        String token = entity.getToken();
        int __id9 = token != null ? __ID_token : 0;
        String schoolId = entity.getSchoolId();
        int __id10 = schoolId != null ? __ID_schoolId : 0;
        collect400000(cursor, 0, 0, __id7, identifier, __id8, userSig, __id9, token, __id10, schoolId);
        String name = entity.getName();
        int __id16 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id18 = description != null ? __ID_description : 0;
        String familyName = entity.getFamilyName();
        int __id20 = familyName != null ? __ID_familyName : 0;
        String familyMobile = entity.getFamilyMobile();
        int __id21 = familyMobile != null ? __ID_familyMobile : 0;
        collect400000(cursor, 0, 0, __id16, name, __id18, description, __id20, familyName, __id21, familyMobile);
        String deviceImsi = entity.getDeviceImsi();
        int __id23 = deviceImsi != null ? __ID_deviceImsi : 0;
        Long photoId = entity.getPhotoId();
        int __id5 = photoId != null ? __ID_photoId : 0;
        // Carries deviceImsi, the two long values and four ints. A null photoId sends id 0 and
        // value 0, so that slot is ignored rather than stored as zero.
        collect313311(cursor, 0, 0, __id23, deviceImsi, 0, null, 0, null, 0, null, __id5, photoId != null ? photoId : 0, __ID_userId, entity.getUserId(), __ID_ifForumAdmin, entity.getIfForumAdmin(), __ID_ifConsoleAdmin, entity.getIfConsoleAdmin(), __ID_homePageType, entity.getHomePageType(), __ID_schoolCode, entity.getSchoolCode(), 0, 0, 0, 0);
        // Ends the put. The entity's current id goes in here, and an id of 0 makes the store
        // assign a new one. The returned id is written back so a later put of the same object
        // updates it. The boolean ifHighRole is sent as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __ID_sex, entity.getSex(), __ID_parentId, entity.getParentId(), __ID_deviceType, entity.getDeviceType(), __ID_ifForum, entity.getIfForum(), __ID_roleType, entity.getRoleType(), __ID_ifHighRole, entity.getIfHighRole() ? 1 : 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
