// Stand-in for ExoPlayer's DefaultExtractorsFactory: only the members this app uses.
package w3;

public class g_2 {
}
