// Stand-in for ExoPlayer's internal playback thread handler: only the members this app uses.
package q3;

public class d0_2 {
    public void b(z0_2 message) throws o_2 {
    }

    /** A playback info update sent to the player. */
    public static final class d_2 {
        public u0_2 b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
