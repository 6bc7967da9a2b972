// Stand-in for GSYVideoPlayer's exo2 play manager; only its class is handed to PlayerFactory.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty, unlike GSYVideoPlayer's class, which drives playback.
 */
public class Exo2PlayerManager {
}
