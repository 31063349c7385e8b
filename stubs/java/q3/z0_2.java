// Stand-in for ExoPlayer's player message: only the members this app uses.
package q3;

public class z0_2 {
}
