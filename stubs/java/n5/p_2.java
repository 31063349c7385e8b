// Stand-in for ExoPlayer's Log wrapper: only the members this app uses.
package n5;

public final class p_2 {
    private p_2() {
    }

    public static void b(String tag, String message, Throwable throwable) {
    }
}
