/*
 * Holds the AssetManager and fetcher provider that asset uri loads need; the class itself declares
 * no loading method.
 */
package app.loading;

import android.content.res.AssetManager;

/**
 * Loads file:///android_asset/ uris through the provider's fetchers.
 */
public final class AssetUriLoader implements Loader {
    public final AssetManager assetManager;
    public final AssetFetcherProvider provider;

    /**
     * Both references are kept as given; neither is checked for null.
     */
    public AssetUriLoader(AssetManager assetManager, AssetFetcherProvider provider) {
        this.assetManager = assetManager;
        this.provider = provider;
    }
}
