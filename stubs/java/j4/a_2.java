// Stand-in for ExoPlayer's Metadata: only the members this app uses.
package j4;

public class a_2 {
}
