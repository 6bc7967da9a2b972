// Stand-in for ExoPlayer 2's MediaSessionConnector (2.9 shape):
// becomes the session's callback and passes play/pause/stop/seek/speed to the player, prepare/play-from
// requests to the PlaybackPreparer and skips to the QueueNavigator; mirrors the player's state into the
// session's PlaybackStateCompat and the playing window's MediaDescriptionCompat (its tag) into the metadata.
package com.google.android.exoplayer2.ext.mediasession;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public final class MediaSessionConnector {
    public interface CommandReceiver {
        String[] getCommands();

        void onCommand(Player player, String command, Bundle extras, ResultReceiver cb);
    }

    public interface PlaybackPreparer extends CommandReceiver {
        long getSupportedPrepareActions();

        void onPrepare();

        void onPrepareFromMediaId(String mediaId, Bundle extras);

        void onPrepareFromSearch(String query, Bundle extras);

        void onPrepareFromUri(Uri uri, Bundle extras);
    }

    public interface QueueNavigator {
        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(Player player);

        void onSkipToPrevious(Player player);

        void onSkipToQueueItem(Player player, long id);

        void onSkipToNext(Player player);
    }

    /**
     * No fast-forward, rewind, repeat or shuffle actions are offered here, and SessionCallback has
     * no handlers for them, unlike the library connector.
     */
    private static final long PLAYER_ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED;

    private final MediaSessionCompat mediaSession;
    private final Player.EventListener playerListener = new Player.EventListener() {
        @Override public void onTimelineChanged(Timeline timeline, int reason) {
            if (queueNavigator != null && player != null) queueNavigator.onTimelineChanged(player);
            invalidate();
        }
        @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) { invalidate(); }
        @Override public void onPositionDiscontinuity(int reason) {
            if (queueNavigator != null && player != null) queueNavigator.onCurrentWindowIndexChanged(player);
            invalidate();
        }
        @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { invalidate(); }
    };
    private Player player;
    private PlaybackPreparer playbackPreparer;
    private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new SessionCallback());
    }

    public void setPlayer(Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        invalidate();
    }

    public void setPlaybackPreparer(PlaybackPreparer preparer) {
        playbackPreparer = preparer;
        invalidate();
    }

    public void setQueueNavigator(QueueNavigator navigator) {
        queueNavigator = navigator;
        if (navigator != null && player != null) navigator.onTimelineChanged(player);
        invalidate();
    }

    private void invalidate() {
        PlaybackStateCompat.Builder state = new PlaybackStateCompat.Builder();
        if (player == null) {
            mediaSession.setPlaybackState(state.setState(PlaybackStateCompat.STATE_NONE, 0, 0).build());
            return;
        }
        long actions = PLAYER_ACTIONS;
        if (playbackPreparer != null) actions |= playbackPreparer.getSupportedPrepareActions();
        if (queueNavigator != null) actions |= queueNavigator.getSupportedQueueNavigatorActions(player);
        int compatState;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING: compatState = PlaybackStateCompat.STATE_BUFFERING; break;
            case Player.STATE_READY: compatState = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED; break;
            case Player.STATE_ENDED: compatState = PlaybackStateCompat.STATE_STOPPED; break;
            default: compatState = PlaybackStateCompat.STATE_NONE;
        }
        float speed = player.getPlaybackParameters().speed;
        long activeId = queueNavigator != null ? queueNavigator.getActiveQueueItemId(player) : MediaSessionCompat.QueueItem.UNKNOWN_ID;
        mediaSession.setPlaybackState(state.setActions(actions).setActiveQueueItemId(activeId)
                .setBufferedPosition(player.getBufferedPosition())
                .setState(compatState, player.getCurrentPosition(), compatState == PlaybackStateCompat.STATE_PLAYING ? speed : 0).build());
        mediaSession.setMetadata(metadata());
    }

    private MediaMetadataCompat metadata() {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) return null;
        // The description is taken from the playing window's tag here; the library connector
        // instead looks in the session queue for the item whose id matches the active queue item
        // id.
        Object tag = timeline.getWindow(player.getCurrentWindowIndex(), new Timeline.Window(), true).tag;
        MediaMetadataCompat.Builder b = new MediaMetadataCompat.Builder();
        if (tag instanceof MediaDescriptionCompat) {
            MediaDescriptionCompat d = (MediaDescriptionCompat) tag;
            if (d.getExtras() != null) {
                // Bitmap and RatingCompat extras are dropped here, while the library copies them
                // with putBitmap and putRating.
                for (String key : d.getExtras().keySet()) {
                    Object v = d.getExtras().get(key);
                    try {
                        if (v instanceof String) b.putString(key, (String) v);
                        else if (v instanceof CharSequence) b.putText(key, (CharSequence) v);
                        else if (v instanceof Long || v instanceof Integer) b.putLong(key, ((Number) v).longValue());
                    } catch (IllegalArgumentException wrongTypeForKnownKey) {
                        // left out, as a metadata key of another type
                    }
                }
            }
            // The description text from getDescription and the icon bitmap are not copied here,
            // while the library also maps them to METADATA_KEY_DISPLAY_DESCRIPTION and
            // METADATA_KEY_DISPLAY_ICON.
            if (d.getMediaId() != null) b.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, d.getMediaId());
            if (d.getTitle() != null) b.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, d.getTitle());
            if (d.getTitle() != null) b.putText(MediaMetadataCompat.METADATA_KEY_TITLE, d.getTitle());
            if (d.getSubtitle() != null) b.putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, d.getSubtitle());
            if (d.getIconUri() != null) b.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, d.getIconUri().toString());
            if (d.getMediaUri() != null) b.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, d.getMediaUri().toString());
        }
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) b.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        return b.build();
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override public void onPlay() {
            if (player == null) return;
            if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null) playbackPreparer.onPrepare();
            else if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(player.getCurrentWindowIndex(), 0);
            player.setPlayWhenReady(true);
        }
        @Override public void onPause() { if (player != null) player.setPlayWhenReady(false); }
        @Override public void onStop() { if (player != null) player.stop(); }
        @Override public void onSeekTo(long pos) { if (player != null) player.seekTo(pos); }
        @Override public void onSetPlaybackSpeed(float speed) { if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed, 1f)); }
        @Override public void onPrepare() { if (prepare()) playbackPreparer.onPrepare(); }
        @Override public void onPrepareFromMediaId(String id, Bundle extras) { if (prepare()) playbackPreparer.onPrepareFromMediaId(id, extras); }
        @Override public void onPlayFromMediaId(String id, Bundle extras) { if (prepare()) { playbackPreparer.onPrepareFromMediaId(id, extras); player.setPlayWhenReady(true); } }
        @Override public void onPrepareFromSearch(String query, Bundle extras) { if (prepare()) playbackPreparer.onPrepareFromSearch(query, extras); }
        @Override public void onPlayFromSearch(String query, Bundle extras) { if (prepare()) { playbackPreparer.onPrepareFromSearch(query, extras); player.setPlayWhenReady(true); } }
        @Override public void onPrepareFromUri(Uri uri, Bundle extras) { if (prepare()) playbackPreparer.onPrepareFromUri(uri, extras); }
        @Override public void onPlayFromUri(Uri uri, Bundle extras) { if (prepare()) { playbackPreparer.onPrepareFromUri(uri, extras); player.setPlayWhenReady(true); } }
        @Override public void onSkipToNext() { if (queueNavigator != null && player != null) queueNavigator.onSkipToNext(player); }
        @Override public void onSkipToPrevious() { if (queueNavigator != null && player != null) queueNavigator.onSkipToPrevious(player); }
        @Override public void onSkipToQueueItem(long id) { if (queueNavigator != null && player != null) queueNavigator.onSkipToQueueItem(player, id); }
        @Override public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            String[] commands = playbackPreparer == null ? null : playbackPreparer.getCommands();
            if (commands != null && player != null && java.util.Arrays.asList(commands).contains(command)) {
                playbackPreparer.onCommand(player, command, extras, cb);
            }
        }

        private boolean prepare() {
            if (player == null || playbackPreparer == null) return false;
            player.stop();
            player.setPlayWhenReady(false);
            return true;
        }
    }
}
