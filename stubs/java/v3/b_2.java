// Stand-in for ExoPlayer's DefaultDrmSessionManager: only the members this app uses.
package v3;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    public int p;
    public Looper t;
    public final Set<e_2> n = new HashSet<>();

    /** Acquires a session; no DRM is done here. */
    public Object e(Looper playbackLooper, Object eventDispatcher, q3.g0_2 format,
                    boolean shouldReleasePreacquiredSessions) {
        return null;
    }

    /** A pre-acquired session reference; this$0 is the owning manager. */
    public static final class e_2 {
        public b_2 this$0;
        public Object b;
        public Object c;
        public boolean d;
    }
}
