// Stand-in for blankj's ClickUtils (an AAR not served here): one listener set on several views
// (also used where the code said helper.ClickHelper).
package ui;

import android.view.View;

public class ClickUtils {

    public static void setOnClickListener(View[] views, View.OnClickListener listener) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
