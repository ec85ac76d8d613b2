/*
 * Callback receiving a view and the movement amounts mx and my.
 */
package app.gesture;

import android.view.View;

public interface OnTranslateListener {
    void onTranslate(View view, float mx, float my);
}
