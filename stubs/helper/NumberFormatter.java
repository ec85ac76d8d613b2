// Stand-in for blankj's NumberUtils.format (an AAR not served here): a float with the given
// grouping, fraction digits and rounding.
package helper;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatter {

    public static String format(float value, boolean isGrouping, int minFraction, int maxFraction, boolean isHalfUp) {
        DecimalFormat format = new DecimalFormat();
        format.setGroupingUsed(isGrouping);
        format.setMinimumFractionDigits(minFraction);
        format.setMaximumFractionDigits(maxFraction);
        format.setRoundingMode(isHalfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return format.format(value);
    }
}
