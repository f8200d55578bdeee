package app.loading;

/**
 * A model loader.
 */
public interface Loader {
}
