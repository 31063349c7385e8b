// Stand-in for an ExoPlayer class whose nested callback interface the app implements: only the members this app uses.
package u4;

public class f_2 {
    /** Callback interface with no members the app calls. */
    public interface a_2 {
    }
}
