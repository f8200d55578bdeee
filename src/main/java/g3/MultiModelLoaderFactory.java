package g3;

/**
 * The factory that model-loader factories build from.
 */
public interface MultiModelLoaderFactory {
}
