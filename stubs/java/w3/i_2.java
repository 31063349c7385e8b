// Stand-in for ExoPlayer's Extractor: only the members this app uses.
package w3;

public interface i_2 {
}
