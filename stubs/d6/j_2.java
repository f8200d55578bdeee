// Stand-in for the Play services tasks API: a cancellation token. Nothing in the app cancels a
// detection, so the token carries nothing.
package d6;

public class j_2 {
}
