// Stand-in for ExoPlayer's SsChunkSource: only the members this app uses.
package com.google.android.exoplayer2.source.smoothstreaming;

public interface b_2 {
    /** Chunk source factory. */
    interface a_2 {
    }
}
