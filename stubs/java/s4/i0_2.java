// Stand-in for ExoPlayer's TrackGroupArray: only the members this app uses.
package s4;

public class i0_2 {
}
