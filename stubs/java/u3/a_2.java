// Stand-in for ExoPlayer's cue group type passed to listener L: only the members this app uses.
package u3;

public class a_2 {
}
