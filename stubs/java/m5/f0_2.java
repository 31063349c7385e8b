// Stand-in for ExoPlayer's ParsingLoadable: only the members this app uses.
package m5;

public final class f0_2 {
    private f0_2() {
    }

    /** Manifest parser. */
    public interface a_2<T> {
    }
}
