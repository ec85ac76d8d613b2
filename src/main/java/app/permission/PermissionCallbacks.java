package app.permission;

import java.util.List;

import app.compat.ActivityPermissions;

/**
 * Callbacks for handling the results of permission requests.
 */
public interface PermissionCallbacks extends ActivityPermissions.ResultCallback {

    /**
     * Called when the user has granted permissions.
     *
     * @param requestCode The request code associated with the requested permission
     * @param perms       The requested permissions.
     */
    void onPermissionsGranted(int requestCode, List<String> perms);

    /**
     * Called when the user has denied permissions.
     *
     * @param requestCode The request code associated with the requested permission
     * @param perms       The requested permissions.
     */
    void onPermissionsDenied(int requestCode, List<String> perms);
}
