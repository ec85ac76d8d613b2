package app.compat;

/**
 * Permission-request helpers of an activity.
 */
public final class ActivityPermissions {

    /**
     * Receives the result of a permission request.
     */
    public interface ResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
