// Stand-in for ExoPlayer's HlsDataSourceFactory: only the members this app uses.
package x4;

public interface e_2 {
}
