// Stand-in for the wheel picker's TimeWheelLayout (hour/minute wheels); DataProvider only holds it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class TimeWheelLayout extends LinearLayout {
    public TimeWheelLayout(Context context) {
        super(context);
    }
}
