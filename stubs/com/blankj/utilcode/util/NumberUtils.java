// Stand-in for blankj's NumberUtils.format (an AAR not served here): a float with the given
// grouping, digits and rounding.
package com.blankj.utilcode.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberUtils {

    public static String format(float value, boolean isGrouping, int minIntegerDigits, int fractionDigits, boolean isHalfUp) {
        DecimalFormat format = new DecimalFormat();
        format.setGroupingUsed(isGrouping);
        format.setMinimumIntegerDigits(minIntegerDigits);
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        format.setRoundingMode(isHalfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return format.format(value);
    }
}
