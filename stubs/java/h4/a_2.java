// Stand-in for ExoPlayer's extractor: only the members this app uses.
package h4;

public class a_2 implements w3.i_2 {
}
