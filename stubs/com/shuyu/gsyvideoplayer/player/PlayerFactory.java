// Stand-in for GSYVideoPlayer's PlayerFactory: remembers the chosen play manager class.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    /**
     * The class is only stored here, while the library plays through the chosen manager.
     */
    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
