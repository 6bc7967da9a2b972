// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.TUIKit: init keeps the configs and starts the IM stand-in;
// IM events (new messages, conversation refreshes, group tips, forced offline) are passed to the added IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.ImStore;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static TUIKitConfigs configs;
    private static boolean hooked;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context == null ? null : context.getApplicationContext();
        TUIKit.configs = configs;
        TIMSdkConfig sdkConfig = configs == null ? null : configs.getSdkConfig();
        TIMManager.getInstance().init(appContext, sdkConfig != null ? sdkConfig : new TIMSdkConfig(sdkAppId));
        synchronized (TUIKit.class) {
            if (hooked) {
                return;
            }
            hooked = true;
        }
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (IMEventListener l : LISTENERS) {
                    l.onNewMessages(msgs);
                }
                return false;
            }
        });
        TIMManager.getInstance().addRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                for (IMEventListener l : LISTENERS) {
                    l.onRefreshConversation(conversations);
                }
            }
        });
        TIMManager.getInstance().addGroupEventListener(new TIMGroupEventListener() {
            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                for (IMEventListener l : LISTENERS) {
                    l.onGroupTipsEvent(elem);
                }
            }
        });
        ImStore.addForceOfflineListener(() -> {
            for (IMEventListener l : LISTENERS) {
                l.onForceOffline();
            }
        });
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return configs != null ? configs : TUIKitConfigs.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
