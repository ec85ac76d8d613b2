/*
 * Robolectric tests that drive the profile screen, the nickname editor and logout against the test
 * Server, and check the views, the server-side profile and the session. Each test starts from
 * logIn, which seeds a profile for PHONE, logs in, fetches user-info over Net and saves it into
 * the UserSession singleton the way the screens later read it. logIn also subscribes to
 * DataProvider's query so every bus event lands in events. Screens opened through open are kept in
 * screens so tearDown can destroy them. Tests that need MainActivity open it first, so its
 * fragments are alive to react to events the tested screen posts.
 */
package com.valmeto.classify.mine.userinfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.flyco.roundview.RoundTextView;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.valmeto.classify.MainActivity;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.Net;
import app.util2.DataProvider;
import app.util2.UserSession;
import event.AccountChangedEvent;
import event.LoginResponse;
import event.LogoutEvent;
import com.yanzhenjie.nohttp.RequestMethod;
import rx.Subscription;
import server.Server;
import utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    static final String PHONE = "13600002222";
    /**
     * Started for each test instance; state holds the users, profiles and tokens that the
     * assertions read back.
     */
    Server.State state = Server.start().state;
    UserSession session = UserSession.getInstance();
    /**
     * Filled in posting order by the subscription; tests clear it right before the action they
     * check, so index 0 is that action's first event.
     */
    List<Object> events = new ArrayList<>();
    Subscription subscription;
    List<ActivityController<?>> screens = new ArrayList<>();

    /** Logs in on the server and stores the session and the user info as the app does. */
    @Before
    public void logIn() {
        // Gender 1 selects the male radio button, and the timestamp birthday is shown date-only as
        // "1990-05-20", as the first test asserts.
        state.user(PHONE).profile.putAll(Map.of("nickName", "小绿", "gender", 1, "birthday", "1990-05-20 00:00:00",
                "state", 4, "isTwoAudit", 0, "communityName", "青柳小区", "address", "1栋"));
        session.setToken(state.login(PHONE));
        Net<Map> info = Net.send(RuntimeEnvironment.getApplication(), "app/v1/user/user-info", RequestMethod.GET, null);
        // Saves only the "data" field, re-serialised to JSON, which is what getUserInfo later
        // parses.
        session.saveUserInfo(JsonUtils.toJson(info.response.get().get("data")));
        subscription = DataProvider.getInstance().createQuery(Object.class).subscribe(events::add);
    }

    /** Screens are destroyed after each test, so none stays subscribed to the shared bus. */
    @After
    public void tearDown() {
        subscription.unsubscribe();
        for (ActivityController<?> screen : screens) screen.destroy();
    }

    <T extends Activity> T open(Class<T> screen) {
        // setup runs the lifecycle through resume, so the bindings are populated when the activity
        // is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void profileShowsAndPostsGenderAndBirthday() {
        UserInfoActivity activity = open(UserInfoActivity.class);
        assertEquals("个人资料", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小绿", activity.binding.nicknameText.getText().toString());
        assertEquals(R.id.radioButton_male, activity.binding.genderGroup.getCheckedRadioButtonId());
        assertEquals("1990-05-20", activity.binding.birthdayText.getText().toString());

        // The click posts the change at once: the loading view shows before the reply and is
        // hidden after it.
        activity.findViewById(R.id.radioButton_female).performClick();
        assertEquals(View.VISIBLE, activity.loadingBinding.loadingView.getVisibility());
        Net.await(() -> session.getUserInfo().getGender() == 2);
        // The server holds the posted gender as a Double, so the comparison uses 2.0, not 2.
        assertEquals(2.0, state.user(PHONE).profile.get("gender"));
        assertEquals(View.GONE, activity.loadingBinding.loadingView.getVisibility());

        activity.binding.birthdayLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TimeWheelLayout wheel = (TimeWheelLayout) shadowOf(dialog).getView();
        assertEquals(1990, wheel.getSelectedYear());
        // Month 2 is February here, as the expected "1992-02-29" shows; 1992 is a leap year, so
        // the 29th is a valid day.
        wheel.setDefaultValue(1992, 2, 29);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until the posted birthday has come back into the row's text.
        Net.await(() -> "1992-02-29".equals(activity.binding.birthdayText.getText().toString()));
        assertEquals("1992-02-29", state.user(PHONE).profile.get("birthday"));
        assertEquals("1992-02-29", session.getUserInfo().getBirthday());
    }

    @Test
    public void busRefreshesNicknameRowOpensEditorAndLogoutClearsTheSession() {
        MainActivity main = open(MainActivity.class);
        UserInfoActivity activity = open(UserInfoActivity.class);
        UserInfoBean info = session.getUserInfo();
        info.setNickName("小蓝");
        session.saveUserInfo(JsonUtils.toJson(info));
        ((bus.EventSubject) DataProvider.getInstance().bus).post(new LoginResponse());
        assertEquals("小蓝", activity.binding.nicknameText.getText().toString());

        activity.binding.nicknameLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyNickNameActivity.class.getName(), next.getComponent().getClassName());

        // Kept before logout so the test can check that the server no longer knows this token.
        String token = session.getToken();
        events.clear();
        activity.binding.logoutButton.performClick();
        Net.await(activity::isFinishing);
        assertEquals("账号已退出", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserInfo());
        assertNull(state.userByToken(token));
        // Logout posts LogoutEvent first and AccountChangedEvent second.
        assertTrue(events.get(0) instanceof LogoutEvent);
        assertTrue(events.get(1) instanceof AccountChangedEvent);
        // The main screen's fragments listen on the same bus and switch to their logged-out views.
        assertEquals(View.VISIBLE, main.mineFragment.binding.tvNoLogin.getVisibility());
        assertEquals(View.VISIBLE, main.homeFragment.cardBinding.layoutNologin.getVisibility());
    }

    @Test
    public void nicknameEditorEnablesConfirmOnlyForANewNameAndSavesIt() {
        MainActivity main = open(MainActivity.class);
        ModifyNickNameActivity activity = open(ModifyNickNameActivity.class);
        RoundTextView confirm = (RoundTextView) activity.binding.confirmButton;
        assertEquals("小绿", activity.binding.nicknameInput.getText().toString());
        // Confirm starts disabled because the input still equals the saved nickname.
        assertFalse(confirm.isEnabled());
        assertEquals(View.VISIBLE, activity.binding.clearView.getVisibility());
        // Whitespace-only input counts as empty: confirm stays off, the clear view hides and the
        // text turns grey.
        activity.binding.nicknameInput.setText("  ");
        assertFalse(confirm.isEnabled());
        assertEquals(View.GONE, activity.binding.clearView.getVisibility());
        assertEquals(activity.getColor(R.color.tc_grey), confirm.getCurrentTextColor());
        activity.binding.nicknameInput.setText("小红");
        assertTrue(confirm.isEnabled());
        assertEquals(activity.getColor(R.color.white), confirm.getCurrentTextColor());

        events.clear();
        confirm.performClick();
        Net.await(activity::isFinishing);
        assertEquals("小红", session.getUserInfo().getNickName());
        assertEquals("小红", state.user(PHONE).profile.get("nickName"));
        // Saving posts LoginResponse first, which is how the mine fragment on the main screen
        // picks up the new name.
        assertTrue(events.get(0) instanceof LoginResponse);
        assertEquals("小红", main.mineFragment.binding.tvNickname.getText().toString());
    }
}
