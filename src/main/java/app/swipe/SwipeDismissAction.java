/*
 * Lets accessibility services dismiss a view the way SwipeDismissBehavior does after a swipe. When
 * the behavior allows it, the view is moved one full width sideways, made transparent, and the
 * behavior's listener is told.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SwipeDismissAction implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAction(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        // Returning false reports that the action was not handled.
        if (!behavior.canSwipeDismissView(view)) {
            return false;
        }

        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int direction =
                behavior.swipeDirection;
        // Only start-to-end in right-to-left layouts and end-to-start in left-to-right layouts go
        // left; any other direction setting goes right. With a width of 300, left-to-right and
        // END_TO_START, the offset is -300.
        boolean dismissToLeft =
                direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl
                        || direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl;
        int offset = dismissToLeft ? -view.getWidth() : view.getWidth();
        ViewCompat.offsetLeftAndRight(view, offset);
        view.setAlpha(0f);
        // The owner learns of the dismissal as it does after a swipe.
        if (behavior.listener != null) {
            behavior.listener.onDismiss(view);
        }

        return true;
    }
}
