package g3;

/**
 * A model-loader factory.
 */
public interface ModelLoaderFactory {
    x_2 l(c0_2 factory);
}
