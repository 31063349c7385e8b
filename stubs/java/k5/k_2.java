// Stand-in for ExoPlayer's TrackSelectionArray: only the members this app uses.
package k5;

public class k_2 {
}
