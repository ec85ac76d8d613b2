/*
 * Robolectric tests for MaterialRadioButton's button tint. The button has no tint before it is
 * placed in an activity's content. Attaching it builds a four-state list from theme colours, and
 * setUseMaterialThemeColors(false) removes that list. A buttonTint attribute given at construction
 * wins over the theme colours.
 */
package widget.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;

import com.google.android.material.color.MaterialColors;

import com.valmeto.classify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Looks up the tint for an exact state set, falling back to 0 when no entry in the list
     * matches.
     */
    private static int color(ColorStateList tint, int... states) {
        return tint.getColorForState(states, 0);
    }

    @Test
    public void themeColoursBuildTheFourStateTintOnAttachAndFalseClearsIt() {
        MaterialRadioButton button = new MaterialRadioButton(activity, null);
        assertNull(button.getButtonTintList());
        // setContentView attaches the button to the window, and that is the point at which the
        // theme colours are applied.
        activity.setContentView(button);
        ColorStateList tint = button.getButtonTintList();
        int enabled = android.R.attr.state_enabled;
        int checked = android.R.attr.state_checked;
        assertEquals(MaterialColors.getColor(button, android.R.attr.colorControlActivated), color(tint, enabled, checked));
        assertEquals(0xFF757575, color(tint, enabled));
        // A state set without state_enabled counts as disabled, so a checked and an unchecked
        // disabled button both get the same 0xFF9E9E9E.
        assertEquals(0xFF9E9E9E, color(tint, checked));
        assertEquals(0xFF9E9E9E, color(tint));
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }

    @Test
    public void anExplicitTintWins() {
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#ff00ff00").build());
        activity.setContentView(button);
        assertEquals(0xFF00FF00, button.getButtonTintList().getDefaultColor());
    }
}
