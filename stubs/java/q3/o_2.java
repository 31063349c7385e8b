// Stand-in for ExoPlayer's playback exception: only the members this app uses.
package q3;

public class o_2 extends Exception {
}
