// Stand-in for ExoPlayer 2's SimpleExoPlayer. No audio is decoded: the player keeps the playlist that its
// MediaSource gives, the current window and the play position, which advances with the clock (times the
// speed) while playing. prepare() goes BUFFERING, then READY on the main looper; a window ends when its
// duration (from the media's durationUs, if known) has passed, then the next one plays or the state is ENDED.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable tick = this::tick;
    private Timeline timeline = Timeline.EMPTY;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private long clockAt;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;
    private AudioAttributes audioAttributes;
    private boolean handleAudioFocus;

    SimpleExoPlayer(Context context) {
    }

    /**
     * Only stores the attributes and the flag: no audio focus is requested or given up here,
     * unlike SimpleExoPlayer, which manages focus when handleAudioFocus is true.
     */
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    @Override public void addListener(EventListener listener) { listeners.add(listener); }
    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
    @Override public int getPlaybackState() { return state; }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public PlaybackParameters getPlaybackParameters() { return parameters; }
    @Override public Timeline getCurrentTimeline() { return timeline; }
    @Override public int getCurrentWindowIndex() { return windowIndex; }
    /**
     * The buffered position always equals the play position here, since nothing is loaded, whereas
     * ExoPlayer reports how far it has buffered ahead.
     */
    @Override public long getBufferedPosition() { return getCurrentPosition(); }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        List<Timeline.Window> windows = new ArrayList<>();
        mediaSource.addWindows(windows);
        timeline = new Timeline(windows);
        if (resetPosition || windowIndex >= windows.size()) {
            windowIndex = 0;
            positionMs = 0;
        }
        // The windows are known at once, so onTimelineChanged and the BUFFERING state fire inside
        // prepare() here; ExoPlayer reports the source's timeline only after the source has been
        // prepared on its playback thread.
        for (EventListener l : listeners) l.onTimelineChanged(timeline, 0);
        setState(windows.isEmpty() ? STATE_ENDED : STATE_BUFFERING);
        if (!windows.isEmpty()) handler.post(() -> { if (state == STATE_BUFFERING) setState(STATE_READY); });
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        positionMs = getCurrentPosition();
        clockAt = SystemClock.elapsedRealtime();
        if (playWhenReady == play) return;
        playWhenReady = play;
        stateChanged();
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int index, long position) {
        // An out-of-range window throws IllegalArgumentException here, whereas ExoPlayer throws
        // IllegalSeekPositionException.
        if (index < 0 || (!timeline.isEmpty() && index >= timeline.getWindowCount())) throw new IllegalArgumentException("window " + index);
        windowIndex = index;
        positionMs = Math.max(0, position);
        clockAt = SystemClock.elapsedRealtime();
        for (EventListener l : listeners) l.onPositionDiscontinuity(1);
        if (state == STATE_ENDED) setState(STATE_READY);
        else stateChanged();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters p) {
        positionMs = getCurrentPosition();
        clockAt = SystemClock.elapsedRealtime();
        parameters = p == null ? PlaybackParameters.DEFAULT : p;
        for (EventListener l : listeners) l.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void stop() {
        stop(false);
    }

    @Override
    public void stop(boolean reset) {
        positionMs = getCurrentPosition();
        if (reset) {
            timeline = Timeline.EMPTY;
            windowIndex = 0;
            positionMs = 0;
            for (EventListener l : listeners) l.onTimelineChanged(timeline, 1);
        }
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacks(tick);
        listeners.clear();
        state = STATE_IDLE;
    }

    @Override
    public int getNextWindowIndex() {
        return windowIndex + 1 < timeline.getWindowCount() ? windowIndex + 1 : C.INDEX_UNSET;
    }

    @Override
    public int getPreviousWindowIndex() {
        return windowIndex > 0 ? windowIndex - 1 : C.INDEX_UNSET;
    }

    @Override
    public long getDuration() {
        if (timeline.isEmpty()) return C.TIME_UNSET;
        long us = timeline.getWindow(windowIndex, new Timeline.Window()).durationUs;
        return us == C.TIME_UNSET ? C.TIME_UNSET : us / 1000;
    }

    @Override
    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) return positionMs;
        long now = positionMs + (long) ((SystemClock.elapsedRealtime() - clockAt) * parameters.speed);
        long duration = getDuration();
        return duration == C.TIME_UNSET ? now : Math.min(now, duration);
    }

    private void setState(int newState) {
        positionMs = getCurrentPosition();
        clockAt = SystemClock.elapsedRealtime();
        state = newState;
        stateChanged();
    }

    private void stateChanged() {
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        handler.removeCallbacks(tick);
        if (state == STATE_READY && playWhenReady) handler.postDelayed(tick, 200);
    }

    private void tick() {
        long duration = getDuration();
        if (duration != C.TIME_UNSET && getCurrentPosition() >= duration) {
            if (getNextWindowIndex() != C.INDEX_UNSET) {
                windowIndex++;
                positionMs = 0;
                clockAt = SystemClock.elapsedRealtime();
                for (EventListener l : listeners) l.onPositionDiscontinuity(0);
            } else {
                setState(STATE_ENDED);
                return;
            }
        }
        handler.postDelayed(tick, 200);
    }
}
