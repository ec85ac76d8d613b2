// Stand-in for blankj AndroidUtilCode's Utils (AAR not served here): getApp is the running
// Application, the same one a_2.app() finds.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    public static Application getApp() {
        return a_2.app();
    }
}
