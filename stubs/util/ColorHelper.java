// Stand-in for blankj's ColorUtils.getColor (an AAR not served here): a colour resource of the
// running application (also used where the code said theme.ThemeColors).
package util;

import android.app.ActivityThread;

public class ColorHelper {

    public static int getColor(int id) {
        return ActivityThread.currentApplication().getColor(id);
    }
}
