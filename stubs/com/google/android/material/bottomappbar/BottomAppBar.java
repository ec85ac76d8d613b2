// Stand-in for Material's BottomAppBar (an AAR not served here), on the platform Toolbar, with the
// members the code touches.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    public int animatingModeChangeCounter;
    public Animator modeAnimator;
    public Animator menuAnimator;
    public int pendingMenuResId;

    public BottomAppBar(Context context) {
        super(context);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One animation ended: the counter of running ones goes down. */
    public void dispatchAnimationEnd() {
        animatingModeChangeCounter--;
    }

    /** Replaces the menu with the one inflated from menuResId (0 leaves it empty). */
    public void replaceMenu(int menuResId) {
        getMenu().clear();
        if (menuResId != 0) {
            inflateMenu(menuResId);
        }
    }
}
