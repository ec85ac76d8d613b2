// Stand-in for blankj AndroidUtilCode's Utils (AAR not served here): getApp is the running
// Application, found as utilcode finds it; from then on its activities are tracked for
// ActivityUtils.getTopActivity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class Utils {
    static final LinkedList<Activity> STACK = new LinkedList<>();
    static Application app;

    public static Application getApp() {
        Application current;
        try {
            // Looks the application up on every call, unlike utilcode, which keeps the first one
            // it finds.
            current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (current != app) {
            app = current;
            STACK.clear();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle b) { STACK.remove(a); STACK.addLast(a); }
                public void onActivityStarted(Activity a) { }
                public void onActivityResumed(Activity a) { STACK.remove(a); STACK.addLast(a); }
                public void onActivityPaused(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { STACK.remove(a); }
            });
        }
        return app;
    }
}
