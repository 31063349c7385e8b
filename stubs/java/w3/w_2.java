// Stand-in for ExoPlayer's SeekMap: only the members this app uses.
package w3;

public interface w_2 {
    /** Duration in microseconds. */
    long g();

    /** True when seekable. */
    boolean e();

    /** An unseekable seek map. */
    final class b_2 implements w_2 {
        private final long durationUs;

        public b_2(long durationUs, long startPosition) {
            this.durationUs = durationUs;
        }

        @Override
        public long g() {
            return durationUs;
        }

        @Override
        public boolean e() {
            return false;
        }
    }
}
