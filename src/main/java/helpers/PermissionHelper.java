/*
 * Holds no fields or methods; construction is its only behaviour.
 */
package helpers;

public final class PermissionHelper {
    public PermissionHelper() {
    }
}
