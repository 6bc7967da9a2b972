// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMGroupManager: join and quit groups and list their members,
// kept in the in-process ImStore (a group is made when first joined or written to). Callbacks run at once.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        ImStore store = ImStore.INSTANCE;
        String user = store.loginUser;
        if (user == null) {
            cb.onError(6014, "not logged in");
        } else if (groupId == null || groupId.isEmpty()) {
            cb.onError(10015, "invalid group id");
        } else if (!store.join(groupId, user)) {
            cb.onError(10013, "already a group member");
        } else {
            cb.onSuccess();
            store.groupTips(new TIMGroupTipsElem(groupId, user, TIMGroupTipsElem.TIPS_JOIN));
        }
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        ImStore store = ImStore.INSTANCE;
        String user = store.loginUser;
        boolean removed = false;
        if (user != null && groupId != null) {
            synchronized (store) {
                LinkedHashMap<String, TIMGroupMemberInfo> members = store.groups.get(groupId);
                removed = members != null && members.remove(user) != null;
            }
        }
        if (user == null) {
            cb.onError(6014, "not logged in");
        } else if (!removed) {
            cb.onError(10007, "not a group member");
        } else {
            cb.onSuccess();
            store.groupTips(new TIMGroupTipsElem(groupId, user, TIMGroupTipsElem.TIPS_QUIT));
        }
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        ImStore store = ImStore.INSTANCE;
        List<TIMGroupMemberInfo> out = null;
        synchronized (store) {
            LinkedHashMap<String, TIMGroupMemberInfo> members = groupId == null ? null : store.groups.get(groupId);
            if (members != null) {
                out = new ArrayList<>(members.values());
            }
        }
        if (store.loginUser == null) {
            cb.onError(6014, "not logged in");
        } else if (out == null) {
            cb.onError(10010, "group not found");
        } else {
            cb.onSuccess(out);
        }
    }
}
