// Stand-in for ExoPlayer's DashManifestParser: only the members this app uses.
package w4;

public class d_2 implements m5.f0_2.a_2<Object> {
}
