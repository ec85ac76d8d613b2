/*
 * Turns a millisecond duration into an mm:ss label, using a shared UTC formatter above one second
 * and plain arithmetic otherwise.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TimeFormatter {

    public static SimpleDateFormat format = new SimpleDateFormat("mm:ss");

    static {
        // A duration is no time of day, so no zone offset may shift its minutes.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatDuration(long duration) {
        // Above one second the formatter shows minutes within the hour, so 65000 gives 01:05 and
        // 3665000 also gives 01:05.
        if (duration > 1000L) {
            try {
                return format.format(duration);
            } catch (Exception e) {
                e.printStackTrace();
                return "0:00";
            }
        } else {
            long minutes = duration / 60000L;
            // At or below one second this rounds to whole seconds, so 600 gives 00:01.
            long seconds = Math.round((duration % 60000L) / 1000f);
            String durationLabel = "";
            if (minutes < 10) {
                durationLabel += "0";
            }
            durationLabel += minutes + ":";
            if (seconds < 10) {
                durationLabel += "0";
            }
            durationLabel += seconds;
            return durationLabel;
        }
    }
}
