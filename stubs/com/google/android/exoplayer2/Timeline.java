// Stand-in for ExoPlayer 2's Timeline: the list of windows (one per media item) the player holds.
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(Collections.<Window>emptyList());

    public static final class Window {
        public Object tag;
        public Uri uri;
        public long durationUs = C.TIME_UNSET;

        void set(Window other, boolean setTag) {
            tag = setTag ? other.tag : null;
            uri = other.uri;
            durationUs = other.durationUs;
        }
    }

    private final List<Window> windows;

    Timeline(List<Window> windows) {
        this.windows = windows;
    }

    public boolean isEmpty() {
        return windows.isEmpty();
    }

    public int getWindowCount() {
        return windows.size();
    }

    public final Window getWindow(int windowIndex, Window window) {
        return getWindow(windowIndex, window, false);
    }

    public final Window getWindow(int windowIndex, Window window, boolean setTag) {
        window.set(windows.get(windowIndex), setTag);
        return window;
    }
}
