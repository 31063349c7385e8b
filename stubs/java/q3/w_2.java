// Stand-in for the ExoPlayer type the HLS path casts its playlist tracker factory to: only the members this app uses.
package q3;

public class w_2 {
}
