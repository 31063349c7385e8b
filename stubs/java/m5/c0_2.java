// Stand-in for ExoPlayer's LoadErrorHandlingPolicy: only the members this app uses.
package m5;

public interface c0_2 {
}
