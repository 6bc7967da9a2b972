// Stand-in for ExoPlayer 2's ConcatenatingMediaSource: a playlist of media sources.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ExoPlayer's MediaSource has no addWindows; here it lists each child's windows in order.
 */
public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources.addAll(Arrays.asList(sources));
    }

    public void addMediaSource(MediaSource source) {
        sources.add(source);
    }

    @Override
    public void addWindows(List<Timeline.Window> windows) {
        for (MediaSource source : sources) source.addWindows(windows);
    }
}
