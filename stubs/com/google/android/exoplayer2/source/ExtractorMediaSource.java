// Stand-in for ExoPlayer 2's ExtractorMediaSource: one media file at a URI, with an optional tag. Nothing
// is read from the file, so the duration is known only when the tag is a MediaDescriptionCompat whose extras
// hold MediaMetadataCompat.METADATA_KEY_DURATION (ms).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.List;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final Object tag;
    private final long durationUs;

    private ExtractorMediaSource(Uri uri, Object tag, long durationUs) {
        this.uri = uri;
        this.tag = tag;
        this.durationUs = durationUs;
    }

    @Override
    public void addWindows(List<Timeline.Window> windows) {
        Timeline.Window window = new Timeline.Window();
        window.uri = uri;
        window.tag = tag;
        window.durationUs = durationUs;
        windows.add(window);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            long durationUs = C.TIME_UNSET;
            if (tag instanceof MediaDescriptionCompat && ((MediaDescriptionCompat) tag).getExtras() != null) {
                long ms = ((MediaDescriptionCompat) tag).getExtras().getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
                if (ms > 0) durationUs = ms * 1000;
            }
            return new ExtractorMediaSource(uri, tag, durationUs);
        }
    }
}
