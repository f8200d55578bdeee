package app.loading;

/**
 * Loads content uris through the provider's fetchers.
 */
public final class UriLoader implements Loader {
    public final UriFetcherProvider provider;

    public UriLoader(UriFetcherProvider provider) {
        this.provider = provider;
    }
}
