// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout with back, title, start and fullscreen
// controls. setUp takes the URL and title; the start button plays/pauses; startWindowFullscreen switches the
// activity between landscape fullscreen and back. No video is decoded here: getCurrentState reports
// CURRENT_STATE_NORMAL, _PLAYING, _PAUSE or _ERROR (start with no URL).
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private boolean fullscreen;
    private boolean touchWidget = true, rotateViewAuto, lockLand, autoFullWithSize, showFullAnimation = true,
            needLockFull, needShowWifiTip = true;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = add(new ImageView(context), Gravity.TOP | Gravity.START);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = add(new TextView(context), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        titleTextView.setTextColor(Color.WHITE);
        startButton = add(new ImageView(context), Gravity.CENTER);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton = add(new ImageView(context), Gravity.BOTTOM | Gravity.END);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
    }

    private <V extends View> V add(V view, int gravity) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void clickStart() {
        if (url == null || url.isEmpty()) {
            state = CURRENT_STATE_ERROR;
        } else {
            // State jumps straight to playing with nothing decoded; the library passes through a
            // preparing state first.
            state = state == CURRENT_STATE_PLAYING ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING;
            GSYVideoManager.register(this);
        }
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * cacheWithPlay is ignored and true is always returned; the library uses the flag to cache the
     * video while playing it.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        state = CURRENT_STATE_NORMAL;
        return true;
    }

    public int getCurrentState() { return state; }

    public ImageView getBackButton() { return backButton; }
    public TextView getTitleTextView() { return titleTextView; }
    public View getStartButton() { return startButton; }
    public ImageView getFullscreenButton() { return fullscreenButton; }

    /**
     * These options are only stored and change nothing here, though the library acts on them.
     */
    public void setIsTouchWiget(boolean touchWidget) { this.touchWidget = touchWidget; }
    public boolean isRotateViewAuto() { return rotateViewAuto; }
    public void setRotateViewAuto(boolean rotateViewAuto) { this.rotateViewAuto = rotateViewAuto; }
    public void setLockLand(boolean lockLand) { this.lockLand = lockLand; }
    public boolean isAutoFullWithSize() { return autoFullWithSize; }
    public void setAutoFullWithSize(boolean autoFullWithSize) { this.autoFullWithSize = autoFullWithSize; }
    public boolean isShowFullAnimation() { return showFullAnimation; }
    public void setShowFullAnimation(boolean showFullAnimation) { this.showFullAnimation = showFullAnimation; }
    public void setNeedLockFull(boolean needLockFull) { this.needLockFull = needLockFull; }
    public void setNeedShowWifiTip(boolean needShowWifiTip) { this.needShowWifiTip = needShowWifiTip; }
    public void setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; }
    public boolean isIfCurrentIsFullscreen() { return fullscreen; }

    /**
     * Each call toggles fullscreen on this same view and returns it; the library instead builds a
     * new fullscreen player and returns that one.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = !fullscreen;
        GSYVideoManager.register(this);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (fullscreen && statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return this;
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) clickStart();
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) clickStart();
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        GSYVideoManager.unregister(this);
    }
}
