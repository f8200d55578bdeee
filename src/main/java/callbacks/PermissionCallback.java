package callbacks;

import java.util.Map;

/**
 * Receives the answer to one permission request: each permission mapped to whether it was granted.
 */
public interface PermissionCallback {
    void onResult(Map map);
}
