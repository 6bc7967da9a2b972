// Stand-in for GSYVideoPlayer's GSYVideoType: remembers the render type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int renderType;

    /**
     * The type is only stored here, while the library picks its render view from it.
     */
    public static void setRenderType(int type) {
        renderType = type;
    }
}
