package g3;

/**
 * A model-loader factory.
 */
public interface ModelLoaderFactory {
    ModelLoader l(MultiModelLoaderFactory factory);
}
