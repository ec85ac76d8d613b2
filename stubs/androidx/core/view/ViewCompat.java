// Stand-in for AndroidX Core's ViewCompat.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
