// Stand-in for Hawk's builder (an AAR not served here).
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    private final Context context;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public void build() {
        Hawk.context = context.getApplicationContext();
    }
}
