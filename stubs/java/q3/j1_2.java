// Stand-in for ExoPlayer's timeline: only the members this app uses.
package q3;

public abstract class j1_2 {
    /** True when the timeline is empty. */
    public abstract boolean q();
}
