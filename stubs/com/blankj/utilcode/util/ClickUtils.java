// Stand-in for blankj's ClickUtils (an AAR not served here): applySingleDebouncing sets one
// listener on several views (without the library's debouncing).
package com.blankj.utilcode.util;

import android.view.View;

public final class ClickUtils {

    public static void applySingleDebouncing(View[] views, View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
