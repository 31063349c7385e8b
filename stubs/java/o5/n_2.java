// Stand-in for ExoPlayer's VideoListener default-method helper: only the members this app uses; it does nothing.
package o5;

public final class n_2 {
    private n_2() {
    }

    public static void a(q3.w0_2.e_2 listener, int center, int span, int offset, float centerX) {
    }
}
