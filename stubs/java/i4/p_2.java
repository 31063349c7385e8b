// Stand-in for ExoPlayer's MediaCodecUtil: only the members this app uses.
package i4;

import java.util.regex.Pattern;

public final class p_2 {
    /** Matches a codec profile string: a leading non-digit is optional, then the digits. */
    public static final Pattern a = Pattern.compile("\\D?(\\d+)");

    private p_2() {
    }

    /** Scores a decoder. */
    public interface g_2 {
        int e(Object value);
    }
}
