// Stand-in for ExoPlayer's Id3Decoder: only the members this app uses.
package o4;

public class g_2 {
    /** Frame predicate. */
    public interface a_2 {
        boolean c(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
