// Stand-in for ExoPlayer's HlsPlaylistParserFactory: only the members this app uses.
package y4;

public interface h_2 {
}
