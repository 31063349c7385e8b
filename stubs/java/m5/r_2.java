// Stand-in for ExoPlayer's DefaultDataSourceFactory: only the members this app uses.
package m5;

import android.content.Context;

public class r_2 implements j_2.a_2 {
    public r_2(Context context, String userAgent) {
    }
}
