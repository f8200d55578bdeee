/*
 * Reads the running app's versionCode through the PackageManager and returns it as a decimal
 * string. If the package lookup fails, it logs the failure at error level and returns an empty
 * string instead of throwing.
 */
package app.editor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.logging.TaggedLogger;

public abstract class AppVersionHelper {
    public static final TaggedLogger LOGGER = new TaggedLogger("CommonUtils");

    public static String getAppVersionCode(Context context) {
        String version;
        String packageName = context.getPackageName();
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            TaggedLogger logger = LOGGER;
            // Level 6 is Log.ERROR, so the message is only formatted and written when the logger's
            // tag is enabled at error level.
            if (Log.isLoggable((String) logger.tag, 6)) {
                Log.e("CommonUtils", logger.format(message));
            }
            // An empty string tells callers the version is unknown without making them catch
            // anything.
            version = "";
        }
        return version;
    }
}
