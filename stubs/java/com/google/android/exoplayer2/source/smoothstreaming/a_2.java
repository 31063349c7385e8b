// Stand-in for ExoPlayer's DefaultSsChunkSource: only the members this app uses.
package com.google.android.exoplayer2.source.smoothstreaming;

public class a_2 {
    /** Chunk source factory over a data source factory. */
    public static final class a_3 implements b_2.a_2 {
        public a_3(m5.j_2.a_2 dataSourceFactory) {
        }
    }
}
