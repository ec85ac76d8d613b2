// Stand-in for AndroidX MultiDexApplication (an AAR not served here).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
