// Stand-in for ARouter's Postcard: a route's path with its extras and transition; the route table
// comes from the @Route annotations of the activities the app's manifest declares. A path no
// activity declares is logged and nothing starts.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

public final class Postcard {
    private final String path;
    private final Bundle mBundle = new Bundle();
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path) {
        this.path = path;
    }

    /** The activity whose @Route names the path, read from the manifest's activities, or null. */
    private static Class<?> find(Context context, String path) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                try {
                    Class<?> cls = Class.forName(info.name);
                    Route route = cls.getAnnotation(Route.class);
                    if (route != null && route.path().equals(path)) return cls;
                } catch (ClassNotFoundException | LinkageError ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    public Postcard withString(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Object navigation(Context context) {
        Context ctx = context != null ? context : com.blankj.utilcode.util.Utils.getApp();
        Class<?> target = find(ctx, path);
        if (target == null) {
            Log.w("Router", "There is no route matched: " + path);
            return null;
        }
        Intent intent = new Intent(ctx, target).putExtras(mBundle);
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        // Only enterAnim is checked against -1; ARouter requires both animations to be set before
        // it overrides the transition.
        if (ctx instanceof Activity && enterAnim != -1) ((Activity) ctx).overridePendingTransition(enterAnim, exitAnim);
        return null;
    }
}
