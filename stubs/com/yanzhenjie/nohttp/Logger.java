// Stand-in for NoHttp's Logger.
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {
    public static void print(String method, Object msg, Throwable e) {
        Log.d(method, String.valueOf(msg), e);
    }
}
