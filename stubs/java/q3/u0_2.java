// Stand-in for ExoPlayer's playback info snapshot: only the members this app uses.
package q3;

public class u0_2 {
    public j1_2 a;
    public s4.u_2 b;
    public long d;
    public long s;
}
