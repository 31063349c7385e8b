// Stand-in for ExoPlayer's DrmSessionManager: only the members this app uses.
package v3;

public class j_2 {
}
