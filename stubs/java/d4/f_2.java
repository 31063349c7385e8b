// Stand-in for ExoPlayer's FragmentedMp4Extractor: only the members this app uses.
package d4;

import java.util.List;

public class f_2 implements w3.i_2 {
    public f_2(int flags, Object timestampAdjuster, Object sideloadedTrack, List<?> closedCaptionFormats) {
    }
}
