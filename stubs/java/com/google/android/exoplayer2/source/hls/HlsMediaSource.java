// Stand-in for ExoPlayer's HlsMediaSource: only the members this app uses.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;

import java.util.Collections;
import java.util.List;

public class HlsMediaSource extends s4.a_2 {
    /**
     * The body keeps none of its arguments, unlike ExoPlayer's, which stores them.
     */
    public HlsMediaSource(q3.k0_2 mediaItem, x4.e_2 dataSourceFactory, x4.f_2 extractorFactory,
                          CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, v3.j_2 drmSessionManager,
                          m5.c0_2 loadErrorHandlingPolicy, y4.b_2 playlistTracker,
                          long elapsedRealTimeOffsetMs, boolean allowChunklessPreparation,
                          int metadataType, boolean useSessionKeys, Object unused) {
    }

    /** HLS source factory. */
    public static final class Factory {
        public x4.e_2 a;
        public x4.f_2 b;
        public y4.h_2 c;
        public y4.i_2.a_2 d;
        public CompositeSequenceableLoaderFactory e;
        public v3.c_2 f = new v3.c_2();
        public m5.c0_2 g = new m5.t_2();
        public int h;
        public List<r4.c_2> i = Collections.emptyList();
        public long j = -9223372036854775807L;

        /**
         * Ignores its argument, leaving a null, unlike ExoPlayer, which keeps the data source
         * factory and fills in default loaders.
         */
        public Factory(m5.j_2.a_2 dataSourceFactory) {
        }
    }
}
