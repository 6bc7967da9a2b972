// Stand-in for the Aliyun live pusher (AlivcLivePusher): no camera or RTMP stack here. It keeps the config,
// the preview view and the push URL, moves through init -> preview -> push -> stop -> destroy, and reports each
// step to the info listener on the main thread; a call out of order, or a URL that is not rtmp://, goes to
// the error listener's onSDKError instead.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class AlivcLivePusher {
    public enum State { IDLE, INITIALIZED, PREVIEWED, PUSHED, DESTROYED }

    private final Handler main = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private AlivcLivePushLogLevel logLevel;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushConfig config;
    private SurfaceView preview;
    private String pushUrl;

    public void setLogLevel(AlivcLivePushLogLevel level) { logLevel = level; }
    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) { errorListener = listener; }
    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) { infoListener = listener; }
    public State getCurrentStatus() { return state; }
    public String getPushUrl() { return pushUrl; }

    public void init(Context context, AlivcLivePushConfig config) {
        if (state != State.IDLE) { error(-1, "init called in state " + state); return; }
        this.config = config;
        state = State.INITIALIZED;
    }

    public void startPreview(SurfaceView view) {
        if (state != State.INITIALIZED) { error(-2, "startPreview called in state " + state); return; }
        // The view is only kept and nothing is drawn into it, unlike the real pusher, which shows
        // the camera preview there.
        preview = view;
        state = State.PREVIEWED;
        main.post(() -> {
            if (infoListener != null) infoListener.onPreviewStarted(this);
            if (infoListener != null) infoListener.onFirstFramePreviewed(this);
        });
    }

    public void startPushAysnc(String url) {
        if (state != State.PREVIEWED) { error(-3, "startPush called in state " + state); return; }
        if (url == null || !url.startsWith("rtmp://")) { error(-4, "invalid push url: " + url); return; }
        pushUrl = url;
        state = State.PUSHED;
        main.post(() -> { if (infoListener != null) infoListener.onPushStarted(this); });
    }

    public void stopPush() {
        if (state != State.PUSHED) { error(-5, "stopPush called in state " + state); return; }
        state = State.PREVIEWED;
        main.post(() -> { if (infoListener != null) infoListener.onPushStoped(this); });
    }

    public void destroy() {
        if (state == State.PREVIEWED || state == State.PUSHED) {
            main.post(() -> { if (infoListener != null) infoListener.onPreviewStoped(this); });
        }
        state = State.DESTROYED;
        preview = null;
    }

    private void error(int code, String msg) {
        AlivcLivePushError error = new AlivcLivePushError(code, msg);
        main.post(() -> { if (errorListener != null) errorListener.onSDKError(this, error); });
    }
}
