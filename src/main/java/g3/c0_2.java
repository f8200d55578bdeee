package g3;

/**
 * The factory that model-loader factories build from.
 */
public interface c0_2 {
}
