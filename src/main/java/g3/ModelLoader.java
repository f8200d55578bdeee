package g3;

/**
 * A model loader.
 */
public interface ModelLoader {
}
