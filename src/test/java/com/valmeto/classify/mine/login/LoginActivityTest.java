/*
 * Robolectric tests for LoginActivity: SMS code sending and countdown, code login, the input
 * watchers, one-key gateway login and the agreement links. Each test clears the session token,
 * sets up a new activity and destroys it afterwards. Net.await waits for network results, and
 * shadow looper idling advances the countdown timer. The Server state supplies the SMS code it
 * recorded and maps a token back to its user, which lets the tests check who ended up logged in.
 */
package com.valmeto.classify.mine.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.valmeto.classify.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import api.ApiConstants;
import app.http.Net;
import app.util2.UserSession;
import config.PrivacyPolicyUrls;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The default nickname asserted below is built from the last four digits of this number.
     */
    static final String PHONE = "13912345678";
    ActivityController<LoginActivity> controller;
    LoginActivity activity;
    UserSession session;

    @Before
    public void setUp() {
        session = UserSession.getInstance();
        session.setToken("");
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    /** Destroyed after each test, so it leaves the shared bus. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    View loading() {
        return activity.loadingBinding.loadingView;
    }

    @Test
    public void smsLoginSendsCodeCountsDownAndStoresTheSession() {
        activity.binding.phoneInput.setText(PHONE);
        activity.binding.sendCodeButton.performClick();
        // A successful send shows a toast and disables the send button for the countdown.
        Net.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.binding.sendCodeButton.isEnabled());
        assertEquals(View.GONE, loading().getVisibility());
        // After 2.5 s of looper time the countdown label reads 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("59s", activity.binding.sendCodeButton.getText().toString());
        // editing the number back to a valid one waits for the countdown
        activity.binding.phoneInput.setText(PHONE.substring(1));
        activity.binding.phoneInput.setText(PHONE);
        assertFalse(activity.binding.sendCodeButton.isEnabled());
        // Once the countdown has run out, the label changes to the resend text and the button is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", activity.binding.sendCodeButton.getText().toString());
        assertTrue(activity.binding.sendCodeButton.isEnabled());

        // Uses the code the Server recorded for this phone, so the login request is accepted.
        activity.binding.codeInput.setText(Server.start().state.smsCodes.get(PHONE));
        assertTrue(activity.binding.loginButton.isEnabled());
        activity.binding.loginButton.performClick();
        // The main screen opens, fetches the user and posts LoginResponse, which closes login.
        Net.await(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token maps to a user with this phone. The phone is also saved in prefs, and the user
        // id and default nickname come from the user info fetched after login.
        assertEquals(PHONE, Server.start().state.userByToken(session.getToken()).phone);
        assertEquals(PHONE, session.prefs.getString("phone", ""));
        assertEquals(Server.start().state.user(PHONE).id, session.getUserId());
        assertEquals("用户5678", session.getUserInfo().getNickName());
    }

    @Test
    public void wrongCodeIsRefusedAndToasted() {
        activity.binding.phoneInput.setText(PHONE);
        // This code cannot match the recorded one. The Server refuses it, and the session stays
        // logged out.
        activity.binding.codeInput.setText("000000x");
        activity.binding.loginButton.performClick();
        Net.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session.isLoggedIn());
        assertEquals(View.GONE, loading().getVisibility());
    }

    @Test
    public void failedRequestReachesOnErrorAndReenablesSendCode() throws Exception {
        String url = ApiConstants.SEND_CODE;
        int port;
        // Binding to port 0 takes a free port, and closing the socket leaves nothing listening on
        // it. The send request therefore fails to connect and reaches the error path.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiConstants.SEND_CODE = "http://127.0.0.1:" + port + "/send-code";
        try {
            activity.binding.phoneInput.setText(PHONE);
            activity.binding.sendCodeButton.performClick();
            assertFalse(activity.binding.sendCodeButton.isEnabled());
            Net.await(() -> activity.binding.sendCodeButton.isEnabled());
        } finally {
            // SEND_CODE is a static field, so it is restored in finally for the other tests.
            ApiConstants.SEND_CODE = url;
        }
        assertEquals(View.GONE, loading().getVisibility());
    }

    @Test
    public void phoneAndCodeWatchersFollowTheInput() {
        LoginActivity a = activity;
        a.binding.codeInput.setText("1234");
        assertFalse(a.binding.loginButton.isEnabled());
        a.binding.phoneInput.setText("2");
        assertEquals(View.VISIBLE, a.binding.clearPhone.getVisibility());
        // The divider colour follows the partial input: "2" turns it red and "139" leaves it the
        // grey resource. The login button needs both a valid full number and a non-empty code.
        assertEquals(0xffff0000, ((ColorDrawable) a.binding.phoneDivider.getBackground()).getColor());
        a.binding.phoneInput.setText("139");
        assertEquals(a.getColor(com.valmeto.classify.R.color.divider_grey), ((ColorDrawable) a.binding.phoneDivider.getBackground()).getColor());
        assertFalse(a.binding.loginButton.isEnabled());
        a.binding.phoneInput.setText(PHONE);
        assertTrue(a.binding.loginButton.isEnabled());
        assertEquals(1f, a.binding.sendCodeButton.getAlpha(), 0f);
        a.binding.codeInput.setText("");
        assertFalse(a.binding.loginButton.isEnabled());
        a.binding.clearPhone.performClick();
        assertEquals(View.GONE, a.binding.clearPhone.getVisibility());
        // Clearing the phone fades the send button to alpha 0.2 and disables it.
        assertEquals(0.2f, a.binding.sendCodeButton.getAlpha(), 0f);
        assertFalse(a.binding.sendCodeButton.isEnabled());
    }

    void setSim(String number) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the SIM line number that one-key login reads. Passing null leaves no number, which
        // the test expects to be reported as no SIM.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /** The auth page's views: 0 the close control, 1 the number, 2 the login button. */
    View authPageChild(int index) {
        // The auth page is a dialog. The first child of its content frame holds the close control,
        // the number and the login button.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void oneKeyLoginExchangesTheGatewayToken() {
        setSim("13700001111");
        activity.binding.oneKeyLogin.performClick();
        assertEquals(View.VISIBLE, loading().getVisibility());
        // Tapping the page's login button exchanges the gateway token. The session then belongs to
        // the SIM's number, and both the page and the loading view are gone.
        authPageChild(2).performClick();
        Net.await(() -> session.isLoggedIn());
        assertEquals("13700001111", Server.start().state.userByToken(session.getToken()).phone);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, loading().getVisibility());
    }

    @Test
    public void oneKeyFailuresCloseThePageAndToastAllButCancel() {
        setSim("13700001111");
        activity.binding.oneKeyLogin.performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        // Closing the page hides it and the loading view.
        authPageChild(0).performClick();
        assertFalse(page.isShowing());
        assertEquals(View.GONE, loading().getVisibility());

        activity.binding.oneKeyLogin.performClick();
        ShadowToast.reset();
        // Cancelling the dialog also ends the attempt, but without a toast.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading().getVisibility());

        setSim(null);
        // With no SIM number, the attempt stops at once with a toast, and no page opens.
        activity.binding.oneKeyLogin.performClick();
        assertEquals("未检测到sim卡", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading().getVisibility());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void agreementLinksOpenTheWebPage() {
        // The agreement text holds two clickable spans, in order: the user agreement, then the
        // privacy policy. Each one opens WebViewActivity with its URL and title.
        Spanned text = (Spanned) activity.binding.agreementText.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] expected = {{PrivacyPolicyUrls.userAgreement, "用户服务协议"}, {PrivacyPolicyUrls.privacyPolicy, "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(activity.binding.agreementText);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("url"));
            assertEquals(expected[i][1], intent.getStringExtra("title"));
        }
    }
}
