// Stand-in for ExoPlayer's playback parameters: only the members this app uses.
package q3;

public class v0_2 {
}
