// Stand-in for Mosby 3's PresenterManager (Mosby is not served here): one presenter cache per
// activity, found again through an id kept in the activity's intent (so it outlives a
// configuration change) and dropped when the activity really ends.
package com.hannesdorfmann.mosby3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PresenterManager {
    static final String KEY_ACTIVITY_ID = "mosby.activity.id";
    static final Map<String, ActivityScopedCache> scopes = new HashMap<>();
    static Application watched;

    /** The activity's cache, or null when it has none. */
    public static ActivityScopedCache getActivityScope(Activity activity) {
        String id = activity.getIntent().getStringExtra(KEY_ACTIVITY_ID);
        return id == null ? null : scopes.get(id);
    }

    /** Keeps presenter in the activity's cache under viewId, making the cache when needed. */
    public static void putPresenter(Activity activity, String viewId, MvpPresenter presenter) {
        String id = activity.getIntent().getStringExtra(KEY_ACTIVITY_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            activity.getIntent().putExtra(KEY_ACTIVITY_ID, id);
        }
        ActivityScopedCache scope = scopes.get(id);
        if (scope == null) {
            scope = new ActivityScopedCache();
            scopes.put(id, scope);
        }
        ActivityScopedCache.PresenterHolder holder = new ActivityScopedCache.PresenterHolder();
        holder.presenter = presenter;
        scope.presenterMap.put(viewId, holder);
        if (activity.getApplication() != watched) {
            watched = activity.getApplication();
            watched.registerActivityLifecycleCallbacks(new Cleaner());
        }
    }

    static class Cleaner implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (!activity.isChangingConfigurations()) {
                String id = activity.getIntent().getStringExtra(KEY_ACTIVITY_ID);
                if (id != null) {
                    scopes.remove(id);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
