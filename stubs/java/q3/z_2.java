// Stand-in for ExoPlayer's progressive extractor provider: only the members this app uses.
package q3;

public class z_2 {
    public z_2(w3.g_2 extractorsFactory) {
    }
}
