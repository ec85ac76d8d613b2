package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Finishes a menu animation by applying any nonzero pendingMenuResId, then running the menu update.
 * Nothing happens if the animation was cancelled.
 */
public class BottomAppBarMenuListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public boolean canceled;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;

    public BottomAppBarMenuListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // A cancelled Animator still calls onAnimationEnd after onAnimationCancel. The flag makes
        // that end call do nothing.
        if (!this.canceled) {
            int pendingMenuResId = this.bottomAppBar.pendingMenuResId;
            // pendingMenuResId is reset to 0 before the menu is cleared and replaceMenu runs, so a
            // nonzero value is used once only.
            boolean hadPendingMenu = pendingMenuResId != 0;
            if (pendingMenuResId != 0) {
                this.bottomAppBar.pendingMenuResId = 0;
                this.bottomAppBar.getMenu().clear();
                this.bottomAppBar.replaceMenu(pendingMenuResId);
            }
            MenuUpdateRunnable menuUpdate = new MenuUpdateRunnable(this.bottomAppBar, this.menuView, this.fabAlignmentMode, this.fabAttached);
            // defer to the next frame when the menu was just replaced
            if (hadPendingMenu) {
                this.menuView.post(menuUpdate);
            } else {
                menuUpdate.run();
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Only sets the flag. The end callback that follows checks it.
        this.canceled = true;
    }
}
