// Stand-in for ExoPlayer's listener default-method helpers: only the members this app uses; they do nothing.
package q3;

import java.util.List;

public final class y0_2 {
    private y0_2() {
    }

    public static void a(w0_2.e_2 listener, w0_2.b_2 availableCommands) {
    }

    public static void b(w0_2.e_2 listener, List list) {
    }

    public static void c(w0_2.e_2 listener, u3.a_2 cueGroup) {
    }

    public static void d(w0_2.e_2 listener, int trackType, boolean isSelected) {
    }

    public static void e(w0_2.e_2 listener, w0_2 player, w0_2.d_2 events) {
    }

    public static void f(w0_2.e_2 listener, boolean isLoading) {
    }

    public static void g(w0_2.e_2 listener, boolean isPlaying) {
    }

    public static void h(w0_2.e_2 listener, k0_2 mediaItem, int reason) {
    }

    public static void i(w0_2.e_2 listener, l0_2 mediaMetadata) {
    }

    public static void j(w0_2.e_2 listener, j4.a_2 metadata) {
    }

    public static void k(w0_2.e_2 listener, boolean playWhenReady, int reason) {
    }

    public static void l(w0_2.e_2 listener, v0_2 playbackParameters) {
    }

    public static void m(w0_2.e_2 listener, int playbackState) {
    }

    public static void n(w0_2.e_2 listener, int playbackSuppressionReason) {
    }

    public static void p(w0_2.e_2 listener, t0_2 error) {
    }

    public static void q(w0_2.e_2 listener, w0_2.f_2 oldPosition, w0_2.f_2 newPosition, int reason) {
    }

    public static void r(w0_2.e_2 listener) {
    }

    public static void s(w0_2.e_2 listener, int repeatMode) {
    }

    public static void t(w0_2.e_2 listener, boolean shuffleModeEnabled) {
    }

    public static void u(w0_2.e_2 listener, boolean skipSilenceEnabled) {
    }

    public static void v(w0_2.e_2 listener, int width, int height) {
    }

    public static void w(w0_2.e_2 listener, j1_2 timeline, int reason) {
    }

    public static void x(w0_2.e_2 listener, s4.i0_2 trackGroups, k5.k_2 trackSelections) {
    }

    public static void y(w0_2.e_2 listener, o5.u_2 videoSize) {
    }

    public static void z(w0_2.e_2 listener, float volume) {
    }
}
