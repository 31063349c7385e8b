// Stand-in for ExoPlayer's MediaCodecInfo: only the members this app uses.
package i4;

public class k_2 {
    /** The codec name. */
    public String a;
}
