// Stand-in for ExoPlayer's SampleQueue: only the members this app uses.
package s4;

public class b0_2 {
    public void release() {
    }

    /** Holds a sample queue in field b. */
    public static final class c_2 {
        public b0_2 b;
    }
}
