// Stand-in for ExoPlayer's playback error: only the members this app uses.
package q3;

public class t0_2 {
}
