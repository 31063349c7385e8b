// Stand-in for ExoPlayer's media item: only the members this app uses.
package q3;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class k0_2 {
    public final g_2 b;
    public final f_2 c;

    k0_2(g_2 properties, f_2 liveConfiguration) {
        this.b = properties;
        this.c = liveConfiguration;
    }

    /** Builds an item for the given uri with no stream keys and an unset live offset. */
    public static k0_2 b(Uri uri) {
        c_2 builder = new c_2();
        builder.uri = uri;
        return builder.a();
    }

    /** A builder holding this item's values. */
    public c_2 a() {
        c_2 builder = new c_2();
        builder.uri = b.a;
        builder.streamKeys = b.e;
        builder.w = c.a;
        return builder;
    }

    /** Builder for {@link k0_2}. */
    public static final class c_2 {
        Uri uri;
        List<r4.c_2> streamKeys = Collections.emptyList();
        public long w = -9223372036854775807L;

        public void b(List<r4.c_2> streamKeys) {
            this.streamKeys = streamKeys == null || streamKeys.isEmpty()
                    ? Collections.<r4.c_2>emptyList()
                    : Collections.unmodifiableList(new ArrayList<>(streamKeys));
        }

        public k0_2 a() {
            g_2 properties = new g_2(uri, streamKeys);
            f_2 live = new f_2();
            live.a = w;
            return new k0_2(properties, live);
        }
    }

    /** Playback properties: the uri, stream keys and tag. */
    public static final class g_2 {
        public final Uri a;
        public final List<r4.c_2> e;
        public Object h;

        g_2(Uri uri, List<r4.c_2> streamKeys) {
            this.a = uri;
            this.e = streamKeys;
        }
    }

    /** Live configuration: only the target offset. */
    public static final class f_2 {
        public long a = -9223372036854775807L;
    }
}
