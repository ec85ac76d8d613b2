// Stand-in for blankj AndroidUtilCode's PermissionUtils (AAR not served here): checks permissions
// through the platform and asks for the missing ones from a transparent activity of its own;
// mFullCallback gets the answer, launchAppDetailsSettings() opens the app's settings page, request()
// asks.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    private static PermissionUtils pending;

    public FullCallback mFullCallback;
    private final List<String> permissions = new ArrayList<>();

    /** Takes permission names or group names such as "CAMERA". */
    public PermissionUtils(String... permissions) {
        for (String p : permissions) {
            this.permissions.add(p.contains(".") ? p : "android.permission." + p);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the app's details page in the system settings. */
    public static void launchAppDetailsSettings() {
        Context app = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName()));
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Reports at once when all are granted, else asks for the missing ones. */
    public void request() {
        Context app = Utils.getApp();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(app, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (mFullCallback != null) mFullCallback.onGranted(new ArrayList<>(permissions));
            return;
        }
        pending = this;
        app.startActivity(new Intent(app, PermissionActivity.class)
                .putExtra("permissions", missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void onResult(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!activity.shouldShowRequestPermissionRationale(p)) deniedForever.add(p);
            }
        }
        if (mFullCallback == null) return;
        if (denied.isEmpty()) {
            mFullCallback.onGranted(granted);
        } else {
            mFullCallback.onDenied(deniedForever, denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /** Asks the platform for the missing permissions and hands the answer back. */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = pending;
            pending = null;
            if (request != null) request.onResult(this);
            finish();
        }
    }
}
