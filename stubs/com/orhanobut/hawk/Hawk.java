// Stand-in for Hawk (an AAR not served here): only the start-up call the app makes.
package com.orhanobut.hawk;

import android.content.Context;

public final class Hawk {

    static Context context;

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    public static boolean isBuilt() {
        return context != null;
    }
}
