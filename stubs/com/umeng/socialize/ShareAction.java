// Stand-in for Umeng share's ShareAction: open() shows a share board listing the display platforms.
// No platform client (WeChat, Weibo) is on this device, so picking one reports onStart then onError
// ("未安装客户端" or "未配置" when PlatformConfig has no key); closing the board reports onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /**
     * Of the config, only the cancel-button setting is used. Position and item shape are stored
     * but ignored, unlike Umeng's board.
     */
    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) names[i] = displayList[i].toString();
        AlertDialog.Builder board = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, (dialog, which) -> share(displayList[which]))
                .setOnCancelListener(dialog -> {
                    if (callback != null && displayList.length > 0) callback.onCancel(displayList[0]);
                });
        if (config == null || config.isCancelButtonVisible()) {
            board.setNegativeButton("取消", (dialog, which) -> dialog.cancel());
        }
        board.show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback == null) return;
        callback.onStart(platform);
        String why = PlatformConfig.KEYS.containsKey(platform) ? "未安装客户端" : "未配置" + platform + "的分享key";
        callback.onError(platform, new IllegalStateException(why + ": " + media));
    }
}
