/*
 * Makes Glide DataFetchers, either from a Uri or from an AssetManager plus an asset path.
 */
package loaders;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface DataFetcherFactory {
    DataFetcher createUriFetcher(Uri uri);

    DataFetcher createAssetFetcher(AssetManager manager, String assetPath);
}
