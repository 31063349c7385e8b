// Stand-in for ExoPlayer's playlist timeline: only the members this app uses.
package q3;

public class a1_2 extends j1_2 {
    public j1_2[] i = new j1_2[0];

    @Override
    public boolean q() {
        return i.length == 0;
    }
}
