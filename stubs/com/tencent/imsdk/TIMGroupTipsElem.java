// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMGroupTipsElem: a group event (someone joined or quit a group).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    public static final int TIPS_JOIN = 1;
    public static final int TIPS_QUIT = 2;

    private final String groupId;
    private final String opUser;
    private final int tipsType;

    TIMGroupTipsElem(String groupId, String opUser, int tipsType) {
        this.groupId = groupId;
        this.opUser = opUser;
        this.tipsType = tipsType;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOpUser() {
        return opUser;
    }

    /** TIPS_JOIN or TIPS_QUIT. */
    public int getTipsType() {
        return tipsType;
    }
}
