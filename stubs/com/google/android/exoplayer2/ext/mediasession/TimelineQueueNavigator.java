// Stand-in for ExoPlayer 2's TimelineQueueNavigator: publishes the player's timeline as the session queue
// (one item per window, from getMediaDescription) and skips between windows.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    private final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        int count = player.getCurrentTimeline().getWindowCount();
        if (count == 0) return 0;
        long actions = PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        if (player.getPreviousWindowIndex() != C.INDEX_UNSET || player.getCurrentPosition() > 0) actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        if (player.getNextWindowIndex() != C.INDEX_UNSET) actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        return actions;
    }

    @Override
    public void onTimelineChanged(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Every window goes into the queue here; the library publishes at most maxQueueSize items,
        // ten by default, around the current window.
        for (int i = 0; i < timeline.getWindowCount(); i++) {
            queue.add(new MediaSessionCompat.QueueItem(getMediaDescription(player, i), i));
        }
        mediaSession.setQueue(queue);
    }

    /**
     * Does nothing here, so the queue is not republished when the window changes, unlike the
     * library, which moves its floating queue window when needed.
     */
    @Override
    public void onCurrentWindowIndexChanged(Player player) {
    }

    @Override
    public long getActiveQueueItemId(Player player) {
        return player.getCurrentTimeline().isEmpty() ? MediaSessionCompat.QueueItem.UNKNOWN_ID : player.getCurrentWindowIndex();
    }

    @Override
    public void onSkipToPrevious(Player player) {
        int previous = player.getPreviousWindowIndex();
        if (player.getCurrentPosition() > 3000 || previous == C.INDEX_UNSET) player.seekTo(0);
        else player.seekTo(previous, 0);
    }

    @Override
    public void onSkipToQueueItem(Player player, long id) {
        if (id >= 0 && id < player.getCurrentTimeline().getWindowCount()) player.seekTo((int) id, 0);
    }

    @Override
    public void onSkipToNext(Player player) {
        int next = player.getNextWindowIndex();
        if (next != C.INDEX_UNSET) player.seekTo(next, 0);
    }
}
