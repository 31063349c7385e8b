// Stand-in for ExoPlayer's StreamKey: only the members this app uses.
package r4;

public class c_2 {
}
