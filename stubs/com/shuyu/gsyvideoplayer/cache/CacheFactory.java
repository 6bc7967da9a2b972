// Stand-in for GSYVideoPlayer's CacheFactory: remembers the chosen cache manager class.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> cacheManager;

    /**
     * The class is only stored here, while the library builds its cache from it.
     */
    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
