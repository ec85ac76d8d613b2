/*
 * Formats floats with thousands grouping and a number of decimal places that setPrecision can
 * change after construction by replacing the DecimalFormat that format uses.
 */
package number.format;

import java.text.DecimalFormat;

public class PatternDecimalFormat extends FloatFormatter {

    public DecimalFormat format;

    /**
     * @param decimalDigits 保留的小数位数
     */
    public PatternDecimalFormat(int decimalDigits) {
        setPrecision(decimalDigits);
    }


    @Override
    public String format(float value) {
        return format.format(value);
    }

    /**
     * With 1, the pattern becomes "###,###,###,##0.0", so 1234.56f prints as "1,234.6". A value of
     * 0 or less drops the decimal point entirely.
     */
    public void setPrecision(int decimalDigits) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < decimalDigits; ++i) {
            if (i == 0) {
                buffer.append(".");
            }
            buffer.append("0");
        }
        String appendString = buffer.toString();
        format = new DecimalFormat("###,###,###,##0" + appendString);
    }

}
