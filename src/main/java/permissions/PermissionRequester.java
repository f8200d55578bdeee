package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import callbacks.PermissionCallback;

/**
 * Asks for runtime permissions and hands the answer to the callback given with the request. The
 * activity forwards onRequestPermissionsResult to dispatchResult.
 */
public final class PermissionRequester {
    private static final Map<Integer, PermissionCallback> pending = new HashMap<>();
    private static int nextRequestCode = 1;

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        int[] results = new int[permissions.length];
        boolean allGranted = true;
        for (int n = 0; n < permissions.length; n++) {
            results[n] = ContextCompat.checkSelfPermission(activity, permissions[n]);
            allGranted &= results[n] == PackageManager.PERMISSION_GRANTED;
        }
        // Already granted: answer at once, as the system would without showing anything.
        if (allGranted) {
            callback.onResult(toMap(permissions, results));
            return;
        }
        int requestCode = nextRequestCode;
        nextRequestCode = (nextRequestCode % 0xFFFF) + 1;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.remove(requestCode);
        if (callback != null) {
            callback.onResult(toMap(permissions, grantResults));
        }
    }

    /**
     * Permission to Boolean granted, in request order.
     */
    private static Map toMap(String[] permissions, int[] grantResults) {
        Map<String, Boolean> map = new LinkedHashMap<>();
        for (int n = 0; n < permissions.length; n++) {
            map.put(permissions[n], grantResults[n] == PackageManager.PERMISSION_GRANTED);
        }
        return map;
    }
}
