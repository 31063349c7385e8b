// Stand-in for ExoPlayer's SsMediaSource: only the members this app uses.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;

import java.util.Collections;
import java.util.List;

public class SsMediaSource extends s4.a_2 {
    /**
     * The body keeps none of its arguments, unlike ExoPlayer's, which stores them for preparing
     * the source.
     */
    public SsMediaSource(q3.k0_2 mediaItem, Object manifest, m5.j_2.a_2 manifestDataSourceFactory,
                         m5.f0_2.a_2 manifestParser, b_2.a_2 chunkSourceFactory,
                         CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, v3.j_2 drmSessionManager,
                         m5.c0_2 loadErrorHandlingPolicy, long livePresentationDelayMs,
                         Object unused) {
    }

    /** Smooth-streaming source factory. */
    public static final class Factory {
        public final b_2.a_2 a;
        public final m5.j_2.a_2 b;
        public CompositeSequenceableLoaderFactory c;
        public v3.c_2 d = new v3.c_2();
        public m5.c0_2 e = new m5.t_2();
        public long f = 30000L;
        public m5.f0_2.a_2 g;
        public List<r4.c_2> h = Collections.emptyList();

        /**
         * The arguments are stored without ExoPlayer's null checks.
         */
        public Factory(b_2.a_2 chunkSourceFactory, m5.j_2.a_2 manifestDataSourceFactory) {
            this.a = chunkSourceFactory;
            this.b = manifestDataSourceFactory;
        }
    }
}
