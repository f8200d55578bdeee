// Stand-in for Google Play services: the local and remote versions of a dynamically loaded module.
package app.versioning;

import android.content.Context;

public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
