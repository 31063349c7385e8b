// Stand-in for ExoPlayer's DataSource: only the members this app uses.
package m5;

public interface j_2 {
    /** DataSource factory. */
    interface a_2 {
    }
}
