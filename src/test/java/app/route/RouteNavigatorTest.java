package app.route;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigatorTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void routesToTheDeclaringActivityWithExtrasAndInjects() {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, RoutedActivity.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> message = new HashMap<>();
        message.put("source", 1d);
        message.put("sourceDesc", "/test/routed");
        message.put("title", "活动");
        RouteNavigator.handleMessageSource(message);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RoutedActivity.class.getName(), started.getComponent().getClassName());

        router.Router.getInstance().build("/test/routed").withString("title", "活动").navigation(host);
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
