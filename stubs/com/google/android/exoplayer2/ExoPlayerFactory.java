// Stand-in for ExoPlayer 2's ExoPlayerFactory (2.9-2.11 API).
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * The context is ignored here, unlike ExoPlayer, which builds its renderers from it.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }
}
