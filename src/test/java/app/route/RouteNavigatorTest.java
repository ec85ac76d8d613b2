/*
 * Verifies how RouteNavigator handles routed messages and paths. The first test registers
 * RoutedActivity, starts MainActivity as the host and routes a message map. It checks the started
 * intent's class, its flags and the enter animation, then navigates with ARouter and checks that
 * title is injected on create. The second test checks that an unknown path starts nothing and that
 * an http(s) link starts a screen carrying it in the url extra.
 */
package app.route;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.valmeto.classify.MainActivity;
import com.valmeto.classify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.util2.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routesToTheDeclaringActivityWithExtrasAndInjects() {
        // Robolectric resolves only activities known to its package manager, so the test activity
        // is added first.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, RoutedActivity.class));
        UserSession.instance = null;
        // Opened from the launcher, the route has the launcher as its context.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> message = new HashMap<>();
        // The source type is given as a Double, and sourceDesc carries the route path.
        message.put("source", 1d);
        message.put("sourceDesc", "/test/routed");
        message.put("title", "活动");
        RouteNavigator.handleMessageSource(message);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RoutedActivity.class.getName(), started.getComponent().getClassName());
        // The route starts from the host activity rather than the application, so the new-task
        // flag bit must be clear.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(R.anim.scale_in, shadowOf(host).getPendingTransitionEnterAnimationResourceId());

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/test/routed").withString("title", "活动").navigation(host);
        // The intent ARouter started is used to create the activity, and its onCreate injection
        // fills title from the extra.
        RoutedActivity routed = Robolectric.buildActivity(RoutedActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
        assertEquals("活动", routed.title);
    }

    @Test
    public void unknownPathIsReportedNotThrown() {
        RouteNavigator.navigateWithLogin("/android/nowhere/nowhere");
        assertNull(shadowOf(app).getNextStartedActivity());
        // An http(s) link opens the web page screen.
        RouteNavigator.navigateWithLogin("https://example.org/page", "页面");
        assertEquals("https://example.org/page", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
