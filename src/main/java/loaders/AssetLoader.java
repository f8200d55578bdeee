/*
 * Holds an AssetManager and a DataFetcherFactory. Both are set once in the constructor and never
 * reassigned, since the fields are final.
 */
package loaders;

import android.content.res.AssetManager;

/**
 * Loads file:///android_asset/ uris through the factory's asset fetchers.
 */
public final class AssetLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final DataFetcherFactory factory;

    public AssetLoader(AssetManager assetManager, DataFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }
}
