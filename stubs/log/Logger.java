// Stand-in for the HTTP client library's logger.
package log;

import android.util.Log;

public final class Logger {
    public static void d(String tag, String message, Throwable e) {
        Log.d(tag, message, e);
    }
}
