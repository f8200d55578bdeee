// Stand-in for ML Kit: makes a face detector client for the options.
package loader;

import effects.LoadAction;
import loading.LoadHandle;

public final class AsyncLoader {
    private AsyncLoader() {
    }

    public static LoadHandle start(LoadAction options) {
        return new LoadHandle(options);
    }
}
