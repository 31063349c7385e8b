// Stand-in for ExoPlayer's HlsExtractorFactory: only the members this app uses.
package x4;

public interface f_2 {
}
