// Stand-in for ExoPlayer's FilteringHlsPlaylistParserFactory: only the members this app uses.
package y4;

import java.util.List;

public class c_2 implements h_2 {
    public c_2(h_2 parserFactory, List<r4.c_2> streamKeys) {
    }
}
