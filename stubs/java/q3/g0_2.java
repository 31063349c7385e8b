// Stand-in for ExoPlayer's media format: only the members this app uses.
package q3;

public class g0_2 {
}
