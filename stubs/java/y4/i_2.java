// Stand-in for ExoPlayer's HlsPlaylistTracker: only the members this app uses.
package y4;

public interface i_2 {
    /** Tracker factory. */
    interface a_2 {
    }
}
