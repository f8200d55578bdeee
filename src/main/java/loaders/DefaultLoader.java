package loaders;

/**
 * Loads content uris through the factory's uri fetchers.
 */
public final class DefaultLoader implements ModelLoader {
    public final DataFetcherFactory factory;

    public DefaultLoader(DataFetcherFactory factory) {
        this.factory = factory;
    }
}
