/*
 * Checks BottomAppBar's animator listeners on a bar built from the application context, without
 * running any animation. Start and end callbacks are called by hand, and the bar's animator,
 * counter and menu fields are read back.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.valmeto.classify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomAppBarListenersTest {
    /**
     * JUnit builds a new test instance per method, so each test starts with a fresh bar.
     */
    private final BottomAppBar bar = new BottomAppBar(RuntimeEnvironment.getApplication());

    @Test
    public void animationListenersCountAndClearTheirAnimator() {
        // Both listeners share one counter: one start each brings it to 2. Each end nulls only its
        // own animator and takes one off, ending at 0.
        bar.modeAnimator = new ValueAnimator();
        bar.menuAnimator = new ValueAnimator();
        new BottomAppBarAnimListener(bar).onAnimationStart(bar.modeAnimator);
        new BottomAppBarFabListener(bar).onAnimationStart(bar.menuAnimator);
        assertEquals(2, bar.animatingModeChangeCounter);
        new BottomAppBarAnimListener(bar).onAnimationEnd(bar.modeAnimator);
        assertNull(bar.modeAnimator);
        new BottomAppBarFabListener(bar).onAnimationEnd(bar.menuAnimator);
        assertNull(bar.menuAnimator);
        assertEquals(0, bar.animatingModeChangeCounter);
    }

    @Test
    public void menuListenerAppliesThePendingMenuThenPlacesTheMenuView() {
        ActionMenuView menuView = new ActionMenuView(RuntimeEnvironment.getApplication());
        menuView.layout(300, 0, 400, 50);
        bar.pendingMenuResId = R.menu.bottom_app_bar;
        // With a pending menu id, the first end inflates that menu, giving one item, and resets
        // pendingMenuResId to 0.
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        assertEquals(0, bar.pendingMenuResId);
        assertEquals(1, bar.getMenu().size());
        // The replaced menu defers the move to the menu view's next frame.
        assertEquals(0f, menuView.getTranslationX(), 0f);
        // With nothing pending, the second end moves the view at once. The expected -300 cancels
        // the left edge of 300 set by layout above.
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(null);
        assertEquals(-300f, menuView.getTranslationX(), 0f);

        // A listener cancelled before its end leaves the view at -300. A fresh CENTER listener
        // then brings it back to offset 0.
        BottomAppBarMenuListener cancelled = new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true);
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(-300f, menuView.getTranslationX(), 0f);
        new BottomAppBarMenuListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true).onAnimationEnd(null);
        assertEquals(0f, menuView.getTranslationX(), 0f);
    }
}
