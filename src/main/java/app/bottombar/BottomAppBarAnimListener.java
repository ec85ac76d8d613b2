package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Start and end hooks for one bottom bar animation. The end hook clears modeAnimator, while the FAB
 * listener clears menuAnimator instead.
 */
public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.bottomAppBar.animatingModeChangeCounter++;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // modeAnimator is cleared after dispatchAnimationEnd, so it is still set during that call.
        this.bottomAppBar.dispatchAnimationEnd();
        this.bottomAppBar.modeAnimator = null;
    }
}
