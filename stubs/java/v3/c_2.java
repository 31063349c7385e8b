// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider: only the members this app uses.
package v3;

public class c_2 {
    /** The DRM session manager for an item; items here never need DRM. */
    public j_2 b(q3.k0_2 mediaItem) {
        return new j_2();
    }
}
