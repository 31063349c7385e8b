// Stand-in for ExoPlayer's CompositeSequenceableLoaderFactory: the media source factories hold one.
package com.google.android.exoplayer2.source;

public interface CompositeSequenceableLoaderFactory {
}
