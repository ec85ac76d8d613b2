package app.bottombar;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Places the menu view for the FAB's alignment: with the FAB attached at the end, the menu moves
 * to the bar's start edge; otherwise it stays where the bar laid it out.
 */
public class MenuUpdateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;

    public MenuUpdateRunnable(BottomAppBar bottomAppBar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void run() {
        float translationX = 0;
        if (fabAlignmentMode == BottomAppBar.FAB_ALIGNMENT_MODE_END && fabAttached) {
            boolean rtl = bottomAppBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            translationX = rtl ? bottomAppBar.getMeasuredWidth() - menuView.getRight() : -menuView.getLeft();
        }
        menuView.setTranslationX(translationX);
    }
}
