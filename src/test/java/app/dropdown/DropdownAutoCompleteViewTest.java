/*
 * Exercises DropdownAutoCompleteView inside a TextInputLayout attached to a real Robolectric
 * activity. It covers read-only input, the hint taken from the layout, a width that fits the items
 * plus the end icon, and the touch-exploration path that opens a list popup.
 */
package app.dropdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DropdownAutoCompleteViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextInputLayout layout = new TextInputLayout(activity,
            Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Kind").build());
    private final DropdownAutoCompleteView view = new DropdownAutoCompleteView(activity,
            Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "none").build());
    private final List<String> items = List.of("Paper", "Glass bottles and jars of every size");

    {
        // Runs for each test after the field initializers. It attaches the view under the layout
        // and idles the main looper, so work posted during setup finishes before any assertion.
        layout.addView(view);
        activity.setContentView(layout);
        shadowOf(activity.getMainLooper()).idle();
    }

    private int measure(int atMost) {
        // forceLayout drops the cached measurement, so each call measures again against the given
        // AT_MOST width.
        view.forceLayout();
        view.measure(MeasureSpec.makeMeasureSpec(atMost, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    @Test
    public void readOnlyAndHintFromTheLayoutWhileItsFlagIsSet() {
        // inputType none leaves no key listener, so the field cannot be typed into.
        assertNull(view.getKeyListener());
        assertEquals("Kind", view.getHint());
        layout.hintEnabled = false;
        // With hintEnabled false the view reports no hint, though its own hint was never set.
        assertNull(view.getHint());
    }

    @Test
    public void widthGrowsToTheWidestItemPlusEndIconWithinTheSpec() {
        int own = measure(2000);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        View widest = view.getAdapter().getView(1, null, layout);
        widest.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int icon = layout.getEndIconView().getMeasuredWidth();
        assertTrue(icon > 0);
        // The width measured before any adapter is the floor. With items, the width grows to the
        // widest item's unconstrained width plus the end icon. An AT_MOST of 60 then caps it at
        // 60.
        assertEquals(Math.max(own, widest.getMeasuredWidth() + icon), measure(2000));
        assertEquals(60, measure(60));
    }

    @Test
    public void touchExplorationShowsTheListPopupAndAClickReplacesTheText() {
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        // With touch exploration on, showDropDown opens listPopup. Clicking row 0 writes Paper
        // into the field and closes the popup.
        shadowOf(view.accessibilityManager).setTouchExplorationEnabled(true);
        view.showDropDown();
        assertTrue(view.listPopup.isShowing());
        view.listPopup.mDropDownList.performItemClick(null, 0, 0);
        assertEquals("Paper", view.getText().toString());
        assertFalse(view.listPopup.isShowing());
    }
}
