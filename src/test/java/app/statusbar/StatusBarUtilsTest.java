/*
 * Checks the system UI visibility flags that StatusBarUtils sets on the activity's decor view,
 * which flags reads back after each call. One test covers the basic method. The other covers the
 * ROM-dependent method on a device where the vendor property is absent.
 */
package app.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {
    private static final int STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    private static final int FULL = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int LIGHT = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private int flags() {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    @Test
    public void basicSetsLayoutFlagsForThreeCombinations() {
        // The first argument alone decides the outcome here: true gives only STABLE, and false
        // adds FULLSCREEN. The second argument changes nothing, and the light flag is never set.
        StatusBarUtils.setLightStatusBarBasic(activity, true, true);
        assertEquals(STABLE, flags());
        StatusBarUtils.setLightStatusBarBasic(activity, true, false);
        assertEquals(STABLE, flags());
        StatusBarUtils.setLightStatusBarBasic(activity, false, false);
        assertEquals(STABLE | FULL, flags());
        StatusBarUtils.setLightStatusBarBasic(activity, false, true);
        assertEquals(STABLE | FULL, flags());
    }

    @Test
    public void withoutRomPropertiesThePlatformPathSetsTheIconColour() {
        // No getprop here: the property reads as absent.
        assertNull(SystemPropertyUtils.getSystemProperty("ro.miui.ui.version.code"));
        // The fourth argument adds LIGHT, and the third decides whether any layout flags are set.
        // When the third is true, the first acts as in the basic method; when it is false, at most
        // LIGHT remains, and all flags are replaced on each call.
        StatusBarUtils.setLightStatusBarByRom(activity, true, true, true, true);
        assertEquals(LIGHT | STABLE, flags());
        StatusBarUtils.setLightStatusBarByRom(activity, false, true, true, true);
        assertEquals(LIGHT | STABLE | FULL, flags());
        StatusBarUtils.setLightStatusBarByRom(activity, false, false, true, false);
        assertEquals(STABLE | FULL, flags());
        StatusBarUtils.setLightStatusBarByRom(activity, true, true, false, true);
        assertEquals(LIGHT, flags());
        StatusBarUtils.setLightStatusBarByRom(activity, true, true, false, false);
        assertEquals(0, flags());
    }
}
