// Stand-in for utilcode's LogUtils: d(...) logs at debug level under the global tag,
// log(type, tag, contents) logs at a level; CONFIG is the config whose getGlobalTag() gives the tag.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    public static final Config CONFIG = new Config();

    public static final class Config {
        public String getGlobalTag() {
            return "LogUtils";
        }
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, CONFIG.getGlobalTag(), contents);
    }

    public static void log(int type, String tag, Object... contents) {
        Log.println(type, tag, contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
