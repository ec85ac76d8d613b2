/*
 * Robolectric tests for the sign-in calendar screen: the status card, the calendar grid, the
 * community and activity lists, the reward dialogs opened from calendar days, and the routes its
 * controls start. login seeds the test Server with a user, a profile state, a community and past
 * sign-in dates counted back from today, and puts the token into UserSession. open builds the
 * activity and waits until all four data sources have filled their views. statusBranches and part
 * of calendarAndLists skip the server and feed SignCalendarDataObserver instances directly with
 * StateData built here, using 0 for the card, 2 for the calendar and 3 for the lists. nextRoute
 * turns the next started intent into the target's Route path.
 */
package com.valmeto.classify.sign_in;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braverex.common.livedata.StateData;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.SignStatus;
import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import app.http.Net;
import app.signdialog.SignCalendarDialogFragment;
import app.signin.SignCalendarDataObserver;
import app.util2.UserSession;
import config.PrivacyPolicyUrls;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SignCalendarActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void camera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Logs a new user in with the given profile state and sign-ins that many days back. */
    static Server.State.User login(String phone, int state, String community, int... daysAgo) {
        // A server is started on each call, and the token replaces any earlier one, so a test can
        // log in a second user midway.
        Server server = Server.start();
        UserSession.getInstance().setToken(server.state.login(phone));
        Server.State.User user = server.state.user(phone);
        user.profile.put("state", state);
        user.profile.put("communityName", community);
        // Each offset becomes an ISO date from today; for example 1, 2, 3 gives yesterday and the
        // two days before, counted as three sign-ins.
        for (int d : daysAgo) user.signIns.add(Map.of("date", LocalDate.now().minusDays(d).toString()));
        return user;
    }

    static SignCalendarActivity open() {
        SignCalendarActivity a = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        // The four views are filled independently, so waiting on just one would let the assertions
        // race the others.
        Net.await(() -> !a.calendarAdapter.items.isEmpty() && a.communityListAdapter.size() > 0 && a.dynamicListAdapter.size() > 0
                && a.signActionView.getText().length() > 0);
        return a;
    }

    /** The route of the next started screen. */
    String nextRoute() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        try {
            // "?isSign" is appended only when the intent carries isSign true, so the sign action
            // and a plain open of the same screen compare differently.
            return Class.forName(next.getComponent().getClassName()).getAnnotation(Route.class).path() + (next.getBooleanExtra("isSign", false) ? "?isSign" : "");
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void statusCardFromServerAndItsControls() {
        // State 6 with three past days and none today: the card shows three sign-ins and, with a
        // reward on day 7, four more days to go (7 - 3 = 4).
        login("13700000001", 6, "青柳小区", 1, 2, 3);
        SignCalendarActivity a = open();
        assertEquals(View.VISIBLE, a.signInfoLayout.getVisibility());
        assertEquals(View.GONE, a.tipView.getVisibility());
        assertEquals("您已经签到3天", a.signTimesView.getText().toString());
        // Characters 5 to 6 of "您已经签到3天" cover just the digit 3, so this checks the count alone is
        // coloured.
        ForegroundColorSpan[] colour = ((Spanned) a.signTimesView.getText()).getSpans(5, 6, ForegroundColorSpan.class);
        assertEquals(app.getColor(R.color.colorAccent), colour[0].getForegroundColor());
        assertEquals("再签到4天，可领鸡蛋券", a.rewardTipView.getText().toString());
        assertEquals("去签到", a.signActionView.getText().toString());
        a.signActionView.performClick();
        assertEquals("/android/categoryPhoto/categoryPhoto?isSign", nextRoute());
        // The action's tag picks its target: "verify" sends the same view to residence
        // certification, and "login" to the login screen.
        a.signActionView.setTag("verify");
        a.signActionView.performClick();
        assertEquals("/android/residenceCertification/residenceCertification", nextRoute());
        a.signActionView.setTag("login");
        a.signActionView.performClick();
        assertEquals("/android/login/login", nextRoute());

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
        // A second instance is built for the close control, since a is already finishing.
        SignCalendarActivity b = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        b.findViewById(R.id.tv_close).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void statusBranches() {
        SignCalendarActivity a = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        SignCalendarDataObserver card = new SignCalendarDataObserver(a, 0);
        // pending review, certified or not
        for (boolean audited : new boolean[]{true, false}) {
            card.onChanged(status(audited, true, true, false));
            assertEquals("您已提交居住地认证信息", a.tipView.getText().toString());
            assertEquals("审核中", a.signActionView.getText().toString());
            assertEquals(View.GONE, a.signInfoLayout.getVisibility());
        }
        // Audited but with no target community: the community name goes in the sub tip and the
        // action is hidden.
        card.onChanged(status(true, false, false, false));
        assertEquals("您认证的小区，尚未开通签到活动", a.tipView.getText().toString());
        assertEquals("您的认证居住地：东湖花园", a.subTipView.getText().toString());
        assertEquals(View.GONE, a.signActionView.getVisibility());
        // Signed today: the action turns grey and its tag is emptied.
        card.onChanged(status(true, false, true, true));
        assertEquals("今日已签到", a.signActionView.getText().toString());
        assertEquals(app.getColor(R.color.cl_999), a.signActionView.getCurrentTextColor());
        assertEquals("", a.signActionView.getTag());
        // Neither audited nor under review: the action offers certification and its tag becomes
        // "verify".
        card.onChanged(status(false, false, false, false));
        assertEquals("您尚未通过居住地认证", a.tipView.getText().toString());
        assertEquals("去认证", a.signActionView.getText().toString());
        assertEquals("verify", a.signActionView.getTag());
        // an error keeps the card
        card.onChanged(new StateData<SignStatus>().error(new RuntimeException("断网")));
        assertEquals("去认证", a.signActionView.getText().toString());
    }

    /**
     * Only the four flags vary; the community name, counts and coupon stay fixed.
     */
    static StateData<?> status(boolean audited, boolean auditing, boolean target, boolean signed) {
        SignStatus s = new SignStatus();
        s.setHasAuditedCommunity(audited);
        s.setHasAuditing(auditing);
        s.setHasTargetCommunity(target);
        s.setHasCompletedSign(signed);
        s.setCommunityName("东湖花园");
        s.setSignTimes(8);
        s.setDayDiff(6);
        s.setCouponName("垃圾袋券");
        return new StateData<SignStatus>().success(s);
    }

    @Test
    public void calendarAndLists() {
        // State 5 and one sign-in dated today.
        login("13700000002", 5, "东湖花园", 0);
        SignCalendarActivity a = open();
        // 25 days are listed; day 1 is done by today's sign-in, day 7 (index 6) carries the
        // coupon, and every day is laid out as a RecyclerView child.
        assertEquals(25, a.calendarAdapter.items.size());
        assertTrue(a.calendarAdapter.items.get(0).getHasCompletedSign());
        assertEquals("鸡蛋券", a.calendarAdapter.items.get(6).getCouponName());
        assertEquals(25, ((RecyclerView) a.findViewById(R.id.rv_calendar)).getChildCount());
        // Today's sign-in shows in the activity list under the user's community with today as its
        // time distance.
        assertTrue(a.dynamicListAdapter.items.stream().anyMatch(d -> "东湖花园".equals(d.getCommunityName()) && "今天".equals(d.getTimeDistance())));
        assertEquals("青柳小区", a.communityListAdapter.items.get(0).getCommunityName());
        assertEquals(2, a.communityListAdapter.size());
        // an empty calendar keeps the old days; an empty list clears the lists
        new SignCalendarDataObserver(a, 2).onChanged(new StateData<>().success(new ArrayList<>()));
        assertEquals(25, a.calendarAdapter.items.size());
        new SignCalendarDataObserver(a, 3).onChanged(new StateData<>().success(new ArrayList<>()));
        assertEquals(0, a.communityListAdapter.size());
    }

    @Test
    public void loggedOutTheActionAndFreeLotteryAskForLogin() {
        UserSession.getInstance().setToken("");
        SignCalendarActivity a = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        // the refused status and calendar leave the action as it is
        Net.await(() -> ShadowLog.getLogsForTag("hition====").size() == 2);
        assertEquals("去登录", a.signActionView.getText().toString());
        a.signActionView.performClick();
        assertEquals("/android/login/login", nextRoute());
        a.findViewById(R.id.tv_free_lottery).performClick();
        assertEquals("/android/login/login", nextRoute());
        // With a token set, the same control opens the web page with the lottery URL and its title
        // instead of the login screen.
        UserSession.getInstance().setToken("t");
        a.findViewById(R.id.tv_free_lottery).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicyUrls.LOTTERY_URL, web.getStringExtra("url"));
        assertEquals("免费抽大奖", web.getStringExtra("title"));
    }

    /** Taps the calendar day and waits for the dialog with this tag. */
    static SignCalendarDialogFragment tap(SignCalendarActivity a, int day, String tag) {
        ((RecyclerView) a.findViewById(R.id.rv_calendar)).getChildAt(day - 1).performClick();
        // The dialog is added through the fragment manager after the click, so it is awaited by
        // tag.
        Net.await(() -> a.getFragmentManager().findFragmentByTag(tag) != null);
        return (SignCalendarDialogFragment) a.getFragmentManager().findFragmentByTag(tag);
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void issuedAndToSignDialogs() {
        // Seven past days with none today: the day 7 reward has been issued.
        login("13700000011", 6, "青柳小区", 1, 2, 3, 4, 5, 6, 7);
        SignCalendarActivity a = open();
        Dialog issued = tap(a, 7, "issued").getDialog();
        assertEquals("奖励已发放", text(issued, R.id.tv_title));
        assertEquals("恭喜你获得【鸡蛋*5】，请继续保持哦～", text(issued, R.id.tv_subtitle));
        Spanned subtitle = (Spanned) ((TextView) issued.findViewById(R.id.tv_subtitle)).getText();
        // The first colour span must cover exactly the bracketed prize, brackets included.
        ForegroundColorSpan prize = subtitle.getSpans(0, subtitle.length(), ForegroundColorSpan.class)[0];
        assertEquals("【鸡蛋*5】", subtitle.subSequence(subtitle.getSpanStart(prize), subtitle.getSpanEnd(prize)).toString());
        assertEquals("知道了", text(issued, R.id.btn_ok));
        issued.findViewById(R.id.btn_ok).performClick();
        // The OK button only dismisses; no screen is started.
        Net.await(() -> a.getFragmentManager().findFragmentByTag("issued") == null);
        assertNull(a.getFragmentManager().findFragmentByTag("issued"));
        assertNull(shadowOf(app).getNextStartedActivity());

        Dialog toSign = tap(a, 25, "to_sign").getDialog();
        // Day 25 with 7 days signed leaves 25 - 7 = 18.
        assertEquals("距离获得该奖励还有18天", text(toSign, R.id.tv_title));
        // only the last of several prizes is joined with 和
        assertEquals("您还差18天即可获得【垃圾袋*2】【鸡蛋*10】和【抽奖机会*1】，请继续努力哦～", text(toSign, R.id.tv_subtitle));
        assertEquals("去签到", text(toSign, R.id.btn_ok));
        // Not signed today, so OK routes to the sign photo screen and also dismisses the dialog.
        toSign.findViewById(R.id.btn_ok).performClick();
        assertEquals("/android/categoryPhoto/categoryPhoto?isSign", nextRoute());
        Net.await(() -> a.getFragmentManager().findFragmentByTag("to_sign") == null);
        assertNull(a.getFragmentManager().findFragmentByTag("to_sign"));
    }

    @Test
    public void signedTodayDialogClosesAndCompletingDayRoutes() {
        // Two sign-ins including today: day 14 needs 14 - 2 = 12 more, and the button shows the
        // signed-today text in grey.
        login("13700000012", 5, "青柳小区", 0, 1);
        SignCalendarActivity a = open();
        Dialog toSign = tap(a, 14, "to_sign").getDialog();
        assertEquals("您还差12天即可获得【垃圾袋*1】和【鸡蛋*5】，请继续努力哦～", text(toSign, R.id.tv_subtitle));
        assertEquals("今日已签到", text(toSign, R.id.btn_ok));
        assertEquals(app.getColor(R.color.cl_cbcbcb), ((TextView) toSign.findViewById(R.id.btn_ok)).getCurrentTextColor());
        // The close icon dismisses without starting any screen.
        toSign.findViewById(R.id.iv_close).performClick();
        Net.await(() -> a.getFragmentManager().findFragmentByTag("to_sign") == null);
        assertNull(a.getFragmentManager().findFragmentByTag("to_sign"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // six sign-ins, none today: day 7 is the one today's sign-in completes
        login("13700000013", 6, "青柳小区", 1, 2, 3, 4, 5, 6);
        SignCalendarActivity b = open();
        ((RecyclerView) b.findViewById(R.id.rv_calendar)).getChildAt(6).performClick();
        // The completable day starts the route straight away with no dialog; peek leaves the
        // intent for nextRoute to consume.
        Net.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("/android/categoryPhoto/categoryPhoto?isSign", nextRoute());
        assertNull(b.getFragmentManager().findFragmentByTag("to_sign"));
    }
}
