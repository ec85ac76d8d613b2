// Stand-in for utilcode's PermissionUtils (obfuscated): checks the named permission groups
// (e.g. "CAMERA") against the app's grants; no prompt is shown here, so a missing grant counts as
// denied. d() opens the app's settings page.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public abstract static class a_2 {
        public abstract void a(List<String> granted);

        public abstract void b(List<String> deniedForever, List<String> denied);
    }

    public final String[] permissions;
    public a_2 c;

    public e_2(String[] permissions) {
        this.permissions = permissions;
    }

    public static void d() {
        android.app.Application app = com.blankj.utilcode.util.a_2.app();
        app.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + app.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void e() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            String name = p.contains(".") ? p : "android.permission." + p;
            boolean ok = com.blankj.utilcode.util.a_2.app().checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(name);
        }
        if (c == null) return;
        if (denied.isEmpty()) c.a(granted);
        else c.b(new ArrayList<>(), denied);
    }
}
