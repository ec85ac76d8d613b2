// Stand-in for AndroidX MultiDex (an AAR not served here): the JVM needs no secondary dex files.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
