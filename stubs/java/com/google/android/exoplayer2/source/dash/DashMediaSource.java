// Stand-in for ExoPlayer's DashMediaSource: only the members this app uses.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;

import java.util.Collections;
import java.util.List;

public class DashMediaSource extends s4.a_2 {
    /**
     * The body keeps none of its arguments, unlike ExoPlayer's, which stores them for preparing
     * the source.
     */
    public DashMediaSource(q3.k0_2 mediaItem, Object manifest, m5.j_2.a_2 manifestDataSourceFactory,
                           m5.f0_2.a_2 manifestParser, a_2.a_3 chunkSourceFactory,
                           CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, v3.j_2 drmSessionManager,
                           m5.c0_2 loadErrorHandlingPolicy, long fallbackTargetLiveOffsetMs,
                           Object unused) {
    }

    /** DASH source factory. */
    public static final class Factory {
        public final a_2.a_3 a;
        public final m5.j_2.a_2 b;
        public v3.c_2 c = new v3.c_2();
        public CompositeSequenceableLoaderFactory d;
        public m5.c0_2 e = new m5.t_2();
        public long f = -9223372036854775807L;
        public long g = 30000L;
        public m5.f0_2.a_2 h;
        public List<r4.c_2> i = Collections.emptyList();

        /**
         * The arguments are stored without ExoPlayer's null checks.
         */
        public Factory(a_2.a_3 chunkSourceFactory, m5.j_2.a_2 manifestDataSourceFactory) {
            this.a = chunkSourceFactory;
            this.b = manifestDataSourceFactory;
        }
    }
}
