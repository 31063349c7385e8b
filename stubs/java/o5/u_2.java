// Stand-in for ExoPlayer's VideoSize: only the members this app uses.
package o5;

public class u_2 {
}
