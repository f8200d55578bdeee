package app.loading;

import android.content.res.Resources;

/**
 * Loads android.resource uris by handing them to the uri loader.
 */
public final class ResourceUriLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceUriLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
