// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: only the members this app uses.
package m5;

public class t_2 implements c0_2 {
}
