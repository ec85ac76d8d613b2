/*
 * Checks that SwipeDismissAction moves a 100px-wide view one full width in the swipe direction,
 * resolved against the layout direction. The action also fades the view to alpha 0 and reports it
 * to the behavior's listener. dismissedLeft builds a view with a forced layout direction, performs
 * the action and returns the view's final left edge.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissActionTest {
    private int dismissedLeft(int direction, int layoutDirection) {
        // The app does not declare RTL support, so the direction is given by the view itself.
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public int getLayoutDirection() {
                return layoutDirection;
            }
        };
        view.layout(0, 0, 100, 40);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // swipeDirection and listener are set directly on the behavior, and the method reference
        // records each dismissed view.
        behavior.swipeDirection = direction;
        List<View> dismissed = new ArrayList<>();
        behavior.listener = dismissed::add;
        assertTrue(new SwipeDismissAction(behavior).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(List.of(view), dismissed);
        return view.getLeft();
    }

    @Test
    public void movesAFullWidthTheWayTheLayoutDirectionGives() {
        // Start-to-end moves right in LTR and left in RTL, and end-to-start mirrors that. With a
        // width of 100, the left edge ends at 100 or -100.
        assertEquals(100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_RTL));
        assertEquals(-100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_LTR));
        assertEquals(100, dismissedLeft(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_RTL));
    }
}
