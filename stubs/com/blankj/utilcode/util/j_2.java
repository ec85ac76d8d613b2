// Stand-in for utilcode's Utils (obfuscated j_2; a() is Utils.getApp()): the running Application.
package com.blankj.utilcode.util;

import android.content.Context;

public final class j_2 {
    public static Context a() {
        return a_2.app();
    }
}
