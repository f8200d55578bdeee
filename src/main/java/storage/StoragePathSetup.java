/*
 * Holds a MainActivity together with a PermissionHelper in two final fields; the class defines no
 * behaviour beyond storing them.
 */
package storage;

import syranor.photoedit.chaprimaker.MainActivity;

import helpers.PermissionHelper;

public final class StoragePathSetup {
    public final MainActivity activity;
    public final PermissionHelper permissionHelper;

    public StoragePathSetup(MainActivity activity, PermissionHelper permissionHelper) {
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }
}
