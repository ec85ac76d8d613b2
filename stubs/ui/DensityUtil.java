// Stand-in for blankj's SizeUtils.dp2px (an AAR not served here): dp to whole pixels on this
// screen (also used where the code said app.util.DensityUtil.dp and utils.DensityUtil.dpToPx).
package ui;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
