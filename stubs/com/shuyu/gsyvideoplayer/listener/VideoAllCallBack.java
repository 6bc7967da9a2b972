// Stand-in for GSYVideoPlayer's VideoAllCallBack; the app only ever clears it (null).
package com.shuyu.gsyvideoplayer.listener;

/**
 * This is empty here, while the library's interface declares the playback callbacks.
 */
public interface VideoAllCallBack {
}
