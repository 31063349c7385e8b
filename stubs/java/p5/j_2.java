// Stand-in for ExoPlayer's spherical GL surface view: only the members this app uses.
package p5;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public final CopyOnWriteArrayList<b_2> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;

    /** Surface listener. */
    public interface b_2 {
        void e(Surface surface);
    }
}
