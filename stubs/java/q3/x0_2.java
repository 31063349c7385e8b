// Stand-in for ExoPlayer's listener default-method helpers (older events): only the members this app uses; they do nothing.
package q3;

import java.util.List;

public final class x0_2 {
    private x0_2() {
    }

    public static void d(w0_2.e_2 listener, boolean isLoading) {
    }

    public static void l(w0_2.e_2 listener, int reason) {
    }

    public static void o(w0_2.e_2 listener) {
    }

    public static void q(w0_2.e_2 listener, List list) {
    }
}
