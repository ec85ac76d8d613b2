package com.valmeto.classify;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import server.Server;

/**
 * Robolectric's test application (found by its name): starts the API server stand-in and points
 * the API base URL setting at it before the app starts. It also creates the manifest's content
 * providers before the app's onCreate, as the platform does at start (Robolectric leaves them out).
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        Server.start();
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
