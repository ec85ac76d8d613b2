/*
 * Tests for the network response check, the user session and DataProvider, which acts as an event
 * bus and also wraps other targets. Before each test the UserSession singleton is dropped, so
 * getInstance builds a new session. The unauthorized test sends a real request to the test server
 * with an expired token. It checks that handleResponse clears the session, posts one LogoutEvent
 * and starts no activity. The bus test shows that a subscriber on the raw EventSubject sees every
 * event, a typed query sees only its own type, and unsubscribe stops delivery.
 */
package app.util2;

import static com.yanzhenjie.nohttp.RequestMethod.GET;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.Net;
import bus.EventSubject;
import callback.ResultCallback;
import event.LoginResponse;
import event.LogoutEvent;
import rx.Subscription;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    Application app = RuntimeEnvironment.getApplication();
    UserSession session;

    @Before
    public void freshSession() {
        // Dropping the static instance makes getInstance build a new session, so no in-memory
        // state from an earlier test is reused.
        UserSession.instance = null;
        session = UserSession.getInstance();
    }

    @Test
    public void statusRules() {
        Map<String, Object> map = new HashMap<>();
        // A map without httpStatus counts as a failure and shows the fallback toast. A status of
        // 200 passes; 500 fails and shows the map's msg as the toast. The status is stored as a
        // Double.
        assertFalse(ApiHelper.handleResponse(map));
        assertEquals("出错了..", ShadowToast.getTextOfLatestToast());
        map.put("httpStatus", 200d);
        assertTrue(ApiHelper.handleResponse(map));
        map.put("httpStatus", 500d);
        map.put("msg", "验证码错误");
        assertFalse(ApiHelper.handleResponse(map));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauthorizedClearsSessionPostsLogoutAndRoutes() {
        session.setToken("expired-token");
        session.saveUserInfo("{\"nickName\":\"a\"}");
        List<Object> events = new ArrayList<>();
        // Subscribing before the call captures the LogoutEvent that handleResponse posts.
        // Unsubscribing right after keeps the callback from outliving the test.
        Subscription sub = DataProvider.getInstance().createQuery(LogoutEvent.class).subscribe((ResultCallback<LogoutEvent>) events::add);
        // With an expired token, the server's answer is one that handleResponse treats as
        // unauthorized.
        Map body = Net.send(app, "app/v1/user/user-info", GET, null).response.get();
        assertFalse(ApiHelper.handleResponse(body));
        sub.unsubscribe();
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserInfo());
        assertEquals(1, events.size());
        // "/android/loginInvalid" has no activity yet: reported, nothing started, nothing thrown.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sessionKeepsTokenAcrossInstancesAndClearKeepsIt() {
        // A real token from the test server's login for this phone number.
        session.setToken(Server.start().state.login("13800000002"));
        session.saveUserInfo("{\"nickName\":\"小红\",\"gender\":2}");
        assertEquals("小红", session.getUserInfo().getNickName());
        // A second session built directly reads the same stored token, so login state is not held
        // only in the singleton.
        UserSession again = new UserSession(app);
        assertTrue(again.isLoggedIn());
        // clear drops the user info but keeps the token, as the last assertion checks.
        again.clear();
        assertNull(again.getUserInfo());
        assertEquals(session.getToken(), again.getToken());
    }

    @Test
    public void oneBusByTypeAndUnsubscribe() {
        DataProvider provider = DataProvider.getInstance();
        // For the singleton provider, bus and target are the same object.
        assertSame(provider.bus, provider.target);
        List<Object> all = new ArrayList<>();
        List<LoginResponse> logins = new ArrayList<>();
        Subscription any = ((EventSubject) provider.bus).subscribe((ResultCallback<Object>) all::add);
        Subscription typed = provider.createQuery(LoginResponse.class).subscribe((ResultCallback<LoginResponse>) logins::add);
        // Both events reach the untyped subscriber, but only LoginResponse reaches the typed one.
        // After any unsubscribes, the third post reaches only the typed subscriber, which leaves
        // two events in each list.
        provider.bus.post(new LogoutEvent());
        provider.bus.post(new LoginResponse());
        any.unsubscribe();
        provider.bus.post(new LoginResponse());
        typed.unsubscribe();
        assertEquals(2, all.size());
        assertEquals(2, logins.size());
    }

    @Test
    public void otherConstructorsHoldTheirTarget() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Built from Resources, the provider acts as a transcoder: it wraps the bitmap from the
        // supplier in a BitmapDrawable and keeps that same bitmap object.
        BitmapDrawable drawable = new DataProvider(app.getResources()).transcode(() -> bitmap, new Options()).get();
        assertSame(bitmap, drawable.getBitmap());
        // Built from a context and an int, it reports ready at once.
        assertTrue(new DataProvider(app, 0).isReady());
        TimeWheelLayout wheel = new TimeWheelLayout(app);
        // Built from a view, it keeps that view as its target.
        assertSame(wheel, new DataProvider(wheel).target);
    }
}
