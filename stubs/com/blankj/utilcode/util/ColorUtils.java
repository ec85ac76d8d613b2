// Stand-in for blankj's ColorUtils.getColor (an AAR not served here): a colour resource of the
// running application.
package com.blankj.utilcode.util;

import android.app.ActivityThread;

public final class ColorUtils {

    public static int getColor(int id) {
        return ActivityThread.currentApplication().getColor(id);
    }
}
