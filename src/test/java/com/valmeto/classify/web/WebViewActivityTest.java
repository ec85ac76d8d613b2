/*
 * Robolectric tests that open WebViewActivity through RouteNavigator and check its title, toolbar
 * visibility, loaded URL and WeChat sharing. A navigation call only records a started intent;
 * openStarted takes that intent, asserts it targets WebViewActivity and builds the activity from
 * it, so each navigation is followed by one openStarted. Page bodies are fetched over HTTP from
 * the test Server to show that the loaded URLs point at served pages with the expected heading.
 * reset clears the session and restores the static WXAPIFactory fields, which would otherwise
 * carry over between tests.
 */
package com.valmeto.classify.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmeto.classify.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import app.route.RouteNavigator;
import app.util2.UserSession;
import config.PrivacyPolicyUrls;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started per test instance; baseUrl is the prefix the policy URLs are checked against.
     */
    final Server server = Server.start();

    @After
    public void reset() {
        UserSession.getInstance().setToken("");
        // The token and the stored "userid" are cleared so a logged-in state cannot leak into the
        // routes of the next test.
        UserSession.getInstance().prefs.edit().clear().commit();
        // These fields are static, so a test that marks WeChat missing or sends requests must
        // leave them restored.
        WXAPIFactory.wxAppInstalled = true;
        WXAPIFactory.sentRequests.clear();
    }

    /** Opens the screen from the intent the router last started. */
    WebViewActivity openStarted() {
        // The intent is consumed here, so each call returns the next screen started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static String loaded(WebViewActivity activity) {
        // Reads the last URL handed to the WebView shadow; no page is rendered.
        return shadowOf(activity.binding.webView).getLastLoadedUrl();
    }

    /** The body of a page the server stand-in serves. */
    static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    String logIn() {
        String phone = "13900000010";
        UserSession.getInstance().setToken(server.state.login(phone));
        String userId = server.state.user(phone).id;
        // The share path is built from this stored user id, which the share test compares against.
        UserSession.getInstance().prefs.edit().putString("userid", userId).commit();
        return userId;
    }

    @Test
    public void pageShowsItsTitleLoadsItsServedUrlAndBackCloses() throws Exception {
        RouteNavigator.navigateWebView(PrivacyPolicyUrls.privacyPolicy, "隐私政策");
        WebViewActivity activity = openStarted();

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.binding.toolbar.getVisibility());
        assertEquals(PrivacyPolicyUrls.privacyPolicy, loaded(activity));
        assertTrue(loaded(activity).startsWith(server.baseUrl));
        assertTrue(fetch(loaded(activity)).contains("<h1>隐私政策</h1>"));

        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityMessageOpensFullPageWithTheActivityIdAndFullScreenHidesToolbar() throws Exception {
        // Source 0 opens an activity page; the id, given as 12d, appears in the URL as
        // activityId=12.
        RouteNavigator.handleMessageSource(Map.of("source", 0d, "title", "旧衣回收周", "id", 12d));
        WebViewActivity activity = openStarted();
        assertEquals(PrivacyPolicyUrls.activityUrl + "?activityId=12", loaded(activity));
        assertTrue(fetch(loaded(activity)).contains("<h1>旧衣回收周</h1>"));
        assertEquals(View.VISIBLE, activity.binding.toolbar.getVisibility());

        // The full-screen variant loads its URL the same way but hides the toolbar.
        RouteNavigator.navigateFullScreenWebView(PrivacyPolicyUrls.userAgreement, "用户协议");
        WebViewActivity full = openStarted();
        assertEquals(View.GONE, full.binding.toolbar.getVisibility());
        assertEquals(PrivacyPolicyUrls.userAgreement, loaded(full));
        assertTrue(fetch(loaded(full)).contains("<h1>用户协议</h1>"));
    }

    @Test
    public void shareControlSendsTheInvitationMiniProgramOrToastsWithoutWeChat() {
        String userId = logIn();
        RouteNavigator.navigateFullScreenWebView(PrivacyPolicyUrls.shareUrl, "分享领鸡蛋");
        WebViewActivity activity = openStarted();

        activity.binding.ivShare.performClick();
        // One tap sends exactly one request, to the chat-session scene.
        assertEquals(1, WXAPIFactory.sentRequests.size());
        SendMessageToWX.Req req = WXAPIFactory.sentRequests.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("和我一起分类拍照，免费拿鸡蛋", req.message.title);
        // The path carries the user id twice, with share=2 and activityId=2.
        assertEquals("/pages/openScreen/openScreen?inviteData=" + userId + "&share=2&shareUserId=" + userId + "&activityId=2",
                req.message.mediaObject.path);
        byte[] thumb = req.message.thumbData;
        // Only the first two bytes of the thumbnail are checked.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(thumb, 2));

        // Without WeChat the tap only shows a toast, so the request count stays at 1.
        WXAPIFactory.wxAppInstalled = false;
        activity.binding.ivShare.performClick();
        assertEquals("您的手机未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, WXAPIFactory.sentRequests.size());
    }

    @Test
    public void loginWebRoutesOpenTheirFullScreenPagesOnlyWhenLoggedIn() throws Exception {
        String[][] routes = {
                {"/android/residenceCertificationExplain/residenceCertificationExplain", "居住地认证说明"},
                {"/android/lottery/lottery", "免费抽大奖"},
                {"/android/inviteWechatFriend/inviteWechatFriend", "分享领鸡蛋"}};
        // Logged out, each route starts some other screen or none, never WebViewActivity.
        for (String[] route : routes) {
            RouteNavigator.navigateWithLogin(route[0]);
            Intent login = shadowOf(app).getNextStartedActivity();
            assertTrue(login == null || !WebViewActivity.class.getName().equals(login.getComponent().getClassName()));
        }

        logIn();
        // After logIn the same routes open full-screen pages whose title matches the served page's
        // heading.
        for (String[] route : routes) {
            RouteNavigator.navigateWithLogin(route[0]);
            WebViewActivity activity = openStarted();
            assertEquals(route[1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.GONE, activity.binding.toolbar.getVisibility());
            assertTrue(fetch(loaded(activity)).contains("<h1>" + route[1] + "</h1>"));
        }
    }
}
