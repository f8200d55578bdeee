/*
 * Builds a Glide DataFetcher for one asset path from the given AssetManager.
 */
package app.loading;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherProvider {
    DataFetcher buildAssetFetcher(AssetManager assetManager, String path);
}
