package loaders;

/**
 * A model loader.
 */
public interface ModelLoader {
}
