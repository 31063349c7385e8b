// Stand-in for ExoPlayer's Mp4Extractor: only the members this app uses.
package d4;

public class i_2 implements w3.i_2 {
    public i_2(int flags) {
    }
}
