// Stand-in for blankj's SizeUtils.dp2px (an AAR not served here): dp to whole pixels on this
// screen.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class SizeUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
