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
    public final int menuResId;
    public final boolean showOnFinish;

    public BottomAppBarMenuListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuResId, boolean showOnFinish) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.menuResId = menuResId;
        this.showOnFinish = showOnFinish;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // A cancelled Animator still calls onAnimationEnd after onAnimationCancel. The flag makes
        // that end call do nothing.
        if (!this.canceled) {
            int i = this.bottomAppBar.pendingMenuResId;
            // pendingMenuResId is reset to 0 before the menu is cleared and replaceMenu runs, so a
            // nonzero value is used once only.
            boolean hadPendingMenu = i != 0;
            if (i != 0) {
                this.bottomAppBar.pendingMenuResId = 0;
                this.bottomAppBar.getMenu().clear();
                this.bottomAppBar.replaceMenu(i);
            }
            MenuUpdateRunnable menuUpdate = new MenuUpdateRunnable(this.bottomAppBar, this.menuView, this.menuResId, this.showOnFinish);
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
