// Stand-in for ExoPlayer's SsManifestParser: only the members this app uses.
package z4;

public class b_2 implements m5.f0_2.a_2<Object> {
}
