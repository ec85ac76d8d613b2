// Stand-in for AndroidX Core's ViewCompat, under the name the code uses.
package compat;

import android.view.View;

public class ViewCompat {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
