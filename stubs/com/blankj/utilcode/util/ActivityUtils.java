// Stand-in for utilcode's ActivityUtils: getTopActivity() is the top (last resumed, still alive)
// activity of those Utils tracks, else null.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    public static Activity getTopActivity() {
        Utils.getApp();
        for (int i = Utils.STACK.size() - 1; i >= 0; i--) {
            if (!Utils.STACK.get(i).isFinishing()) return Utils.STACK.get(i);
        }
        return null;
    }
}
