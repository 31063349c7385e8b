// Stand-in for ExoPlayer's DefaultDashChunkSource: only the members this app uses.
package com.google.android.exoplayer2.source.dash;

public class c_2 {
    /** Chunk source factory over a data source factory. */
    public static final class a_2 implements com.google.android.exoplayer2.source.dash.a_2.a_3 {
        public a_2(m5.j_2.a_2 dataSourceFactory) {
        }
    }
}
