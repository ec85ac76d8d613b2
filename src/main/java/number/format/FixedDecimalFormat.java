/*
 * Formats floats with thousands grouping and a fixed number of decimal places chosen once in the
 * constructor, for use as a FloatFormatter.
 */
package number.format;

import java.text.DecimalFormat;

public class FixedDecimalFormat extends FloatFormatter {

    public DecimalFormat format;

    public int decimalPlaces;

    /**
     * @param decimalDigits 保留的小数位数
     */
    public FixedDecimalFormat(int decimalDigits) {
        this.decimalPlaces = decimalDigits;
        StringBuffer buffer = new StringBuffer();
        // Builds the fraction part of the pattern: 2 gives ".00", so 1234.5f prints as "1,234.50".
        // A count of 0 or less adds nothing, and values print as grouped whole numbers.
        for (int i = 0; i < decimalDigits; ++i) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        String appendString = buffer.toString();
        format = new DecimalFormat("###,###,###,##0" + appendString);
    }


    @Override
    public String format(float value) {
        return format.format(value);
    }

}
