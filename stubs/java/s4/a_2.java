// Stand-in for ExoPlayer's BaseMediaSource: only the members this app uses.
package s4;

public abstract class a_2 {
}
