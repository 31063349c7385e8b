// Stand-in for ExoPlayer's DefaultHlsPlaylistParserFactory: only the members this app uses.
package y4;

public class a_2 implements h_2 {
}
