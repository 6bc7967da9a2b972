// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMGroupMemberInfo: a member of a group and the member's role
// (400 owner, the first to join; 200 ordinary member).
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    public static final int ROLE_OWNER = 400;
    public static final int ROLE_NORMAL = 200;

    private final String user;
    private final int role;
    private final long joinTime;

    TIMGroupMemberInfo(String user, int role, long joinTime) {
        this.user = user;
        this.role = role;
        this.joinTime = joinTime;
    }

    public String getUser() {
        return user;
    }

    public int getRole() {
        return role;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
