// Stand-in for utilcode's ActivityUtils/Utils (obfuscated): a() is the top (last resumed, still
// alive) activity, else null; app() is the running Application, found as utilcode finds it.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class a_2 {
    static final LinkedList<Activity> STACK = new LinkedList<>();
    static Application app;

    public static Application app() {
        Application current;
        try {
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

    public static Activity a() {
        app();
        for (int i = STACK.size() - 1; i >= 0; i--) {
            if (!STACK.get(i).isFinishing()) return STACK.get(i);
        }
        return null;
    }
}
