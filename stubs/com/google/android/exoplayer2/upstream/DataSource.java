// Stand-in for ExoPlayer 2's DataSource (only its Factory is handed around).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
