/*
 * Exercises RequestManager against the local test server. The tests cover token and JSON body
 * delivery, one resend after a dropped connection, error toasts by failure type, cancellation per
 * context, and cookies that persist across a new cookie store. Before each test login builds a
 * fresh session with a new token, and requests go through Net.send, which waits for the callback.
 */
package app.http;

import static com.yanzhenjie.nohttp.RequestMethod.GET;
import static com.yanzhenjie.nohttp.RequestMethod.POST;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.net.ServerSocket;
import java.util.Map;

import api.ApiConstants;
import app.cookie.DbCookieStore;
import app.util2.UserSession;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.NoHttp;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    Server server = Server.start();
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        // Clearing the singleton makes getInstance build a new session, so the token from this
        // login is the one that gets sent.
        UserSession.instance = null;
        UserSession.getInstance().setToken(server.state.login("13800000001"));
    }

    @Test
    public void requestSendsTokenAndBodyAndParsesMap() {
        assertTrue(ApiConstants.UPDATE_USER_INFO.startsWith(server.baseUrl));
        Net<Map> update = Net.send(app, ApiConstants.UPDATE_USER_INFO, POST, "{\"nickName\":\"xiaoming\"}");
        // Numbers parsed from the JSON answer come back as doubles, hence 200.0.
        assertEquals(200.0, update.response.get().get("httpStatus"));
        Map data = (Map) Net.send(app, "app/v1/user/user-info", GET, null).response.get().get("data");
        assertEquals("xiaoming", data.get("nickName"));
        assertEquals("13800000001", data.get("phone"));
    }

    @Test
    public void eofIsResentOnce() {
        // With one connection dropped, the request is resent and succeeds with exactly one
        // callback. With two dropped, the resend fails too, and the EOFException reaches onError
        // once.
        server.dropNext(1);
        Net<Map> net = Net.send(app, "app/v1/user/user-info", GET, null);
        assertNull(net.error);
        assertEquals(200.0, net.response.get().get("httpStatus"));
        assertEquals(1, net.calls);

        server.dropNext(2);
        Net<Map> failed = Net.send(app, "app/v1/user/user-info", GET, null);
        assertTrue(failed.error instanceof EOFException);
        assertEquals(1, failed.calls);
    }

    @Test
    public void failuresToastByTypeAndReachOnError() throws Exception {
        Net<Map> bad = Net.send(app, "http://", GET, null);
        assertTrue(bad.error instanceof URLError);
        assertEquals("地址错误", ShadowToast.getTextOfLatestToast());
        int port;
        // Binding port 0 picks a free port, and the socket is closed at once. Connecting to that
        // port is then refused, which yields a NetworkError.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Net<Map> refused = Net.send(app, "http://127.0.0.1:" + port + "/x", GET, null);
        assertTrue(refused.error instanceof NetworkError);
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAllDropsOnlyThatContextsRequests() {
        Context screen = new ContextWrapper(app);
        Net<Map> cancelled = new Net<>();
        // This request runs under its own ContextWrapper and is cancelled at once. The request
        // under the application context must still complete.
        RequestManager.getInstance().execute(screen, new TokenJsonRequest<>(screen, server.baseUrl + "app/v1/user/user-info", GET), cancelled);
        RequestManager.getInstance().cancelAll(screen);
        Net<Map> other = Net.send(app, "app/v1/user/user-info", GET, null);
        // A fixed 300ms wait gives the cancelled request time to call back if it were going to; it
        // must not.
        long end = System.currentTimeMillis() + 300;
        Net.await(() -> System.currentTimeMillis() > end);
        assertEquals(1, other.calls);
        assertEquals(0, cancelled.calls);
    }

    @Test
    public void cookieFromOneResponseGoesBackAndSurvivesNewStore() {
        Net.send(app, "app/v1/user/user-info", GET, null);
        // The first response sets the cookie, and the second request sends it back, which is what
        // lastCookie captures.
        Net.send(app, "app/v1/user/user-info", GET, null);
        assertTrue(server.lastCookie, server.lastCookie.startsWith("SESSION="));
        String cookie = server.lastCookie;
        // The cookie is still sent after NoHttp is given a new DbCookieStore, so the new store
        // reads back what the earlier store saved.
        NoHttp.initialize(new DbCookieStore(app));
        Net.send(app, "app/v1/user/user-info", GET, null);
        assertEquals(cookie, server.lastCookie);
        // Path=/app: not sent outside it.
        Net.send(app, "h5/lottery", GET, null);
        assertNull(server.lastCookie);
    }
}
