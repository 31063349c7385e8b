// Stand-in for ExoPlayer's DashChunkSource: only the members this app uses.
package com.google.android.exoplayer2.source.dash;

public interface a_2 {
    /** Chunk source factory. */
    interface a_3 {
    }
}
