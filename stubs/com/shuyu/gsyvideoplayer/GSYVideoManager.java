// Stand-in for GSYVideoPlayer's GSYVideoManager: releaseAllVideos releases every player still open.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> PLAYERS = new ArrayList<>();

    public static void register(StandardGSYVideoPlayer player) {
        if (!PLAYERS.contains(player)) PLAYERS.add(player);
    }

    public static void unregister(StandardGSYVideoPlayer player) {
        PLAYERS.remove(player);
    }

    /** Leaves the fullscreen of the player that took it, if any; true when one did. */
    public static boolean backFromWindowFull(android.content.Context context) {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            if (player.isIfCurrentIsFullscreen()) {
                player.startWindowFullscreen(context, true, true);
                return true;
            }
        }
        return false;
    }

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) player.release();
    }
}
