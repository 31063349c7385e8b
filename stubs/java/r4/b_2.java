// Stand-in for ExoPlayer's FilteringManifestParser: only the members this app uses.
package r4;

import java.util.List;

public class b_2<T> implements m5.f0_2.a_2<T> {
    public b_2(m5.f0_2.a_2<? extends T> parser, List<c_2> streamKeys) {
    }
}
