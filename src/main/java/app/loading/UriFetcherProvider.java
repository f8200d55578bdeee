/*
 * Builds a Glide DataFetcher that reads the data behind one uri.
 */
package app.loading;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

public interface UriFetcherProvider {
    DataFetcher buildUriFetcher(Uri uri);
}
