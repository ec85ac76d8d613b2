package com.valmeto.classify;

import server.Server;

/**
 * Robolectric's test application (found by its name): starts the API server stand-in and points
 * the API base URL setting at it before the app starts.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        Server.start();
        super.onCreate();
    }
}
