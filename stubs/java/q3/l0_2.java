// Stand-in for ExoPlayer's media metadata: only the members this app uses.
package q3;

public class l0_2 {
}
