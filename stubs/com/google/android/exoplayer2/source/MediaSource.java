// Stand-in for ExoPlayer 2's MediaSource: here, something that lists the media items (windows) it plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

import java.util.List;

public interface MediaSource {
    void addWindows(List<Timeline.Window> windows);
}
