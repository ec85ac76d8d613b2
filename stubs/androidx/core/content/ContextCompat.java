// Stand-in for AndroidX Core's ContextCompat (an AAR not served here) (also used where the code
// said core.ContextCompat, compat.ColorCompat and u0.b_2).
package androidx.core.content;

import android.content.Context;

import java.util.concurrent.Executor;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
