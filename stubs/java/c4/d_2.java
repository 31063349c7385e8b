// Stand-in for ExoPlayer's Mp3Extractor: only the members this app uses.
package c4;

public class d_2 {
    public static final o4.g_2.a_2 u = null;
}
