// Stand-in for GSYVideoPlayer's exo2 cache manager; only its class is handed to CacheFactory.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty, unlike GSYVideoPlayer's class, which caches media.
 */
public class ExoPlayerCacheManager {
}
