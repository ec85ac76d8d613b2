// Stand-in for utilcode's LogUtils (obfuscated): a(...) logs, e(type, tag, contents) logs at a level,
// d is the config whose a() gives the global tag.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class d_2 {
    public static final Config d = new Config();

    public static final class Config {
        public String a() {
            return "LogUtils";
        }
    }

    public static void a(Object... contents) {
        e(Log.DEBUG, d.a(), contents);
    }

    public static void e(int type, String tag, Object[] contents) {
        Log.println(type, tag, contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
