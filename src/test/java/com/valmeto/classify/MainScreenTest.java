/*
 * Screen tests for MainActivity's home and mine fragments, run against an in-process test Server
 * whose state holds users, profiles, photos and sign-ins. Each test launches the activity, waits
 * for the home refresh to end, then clicks views and asks route() where navigation went. login
 * sets up a server user, stores its token, asks MainNavigator to refresh and waits for the user
 * info, so later assertions see server-driven state. Only the two screens declared here are
 * registered with the package manager; every other route is read from the router's log.
 */
package com.valmeto.classify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import app.config.MainNavigator;
import app.http.Net;
import app.mine.MineFragment;
import app.util2.DataProvider;
import app.util2.UserSession;
import databinding.FragmentMineBinding;
import databinding.UserInfoCardBinding;
import event.LoginResponse;
import home.page.HomeFragment;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    Server server = Server.start();
    MainActivity activity;
    HomeFragment home;
    MineFragment mine;
    /**
     * Extras of the last started screen, set by route(); null when no screen started.
     */
    Bundle extras;

    /** Screens for the routes whose extras are checked. */
    @Route(path = "/android/categoryPhoto/categoryPhoto")
    public static class PhotoScreen extends Activity {
    }

    @Route(path = "/android/webView")
    public static class WebScreen extends Activity {
    }

    @Before
    public void setUp() {
        // A fresh session per test, so a login in one test does not carry into the next.
        UserSession.instance = null;
        // Registering these two screens lets the router start them with a real Intent whose extras
        // can be checked.
        for (Class<?> screen : new Class<?>[]{PhotoScreen.class, WebScreen.class}) {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, screen));
        }
        shadowOf(app).grantPermissions("android.permission.CAMERA");
    }

    /**
     * Waits for the home fragment's first refresh to end, so the banners and user card are filled.
     * It then clears the log, so route() reads only router messages from later clicks.
     */
    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = activity.homeFragment;
        mine = activity.mineFragment;
        Net.await(() -> !home.binding.refreshLayout.mRefreshing);
        ShadowLog.clear();
    }

    /** A server user with this profile, logged in, their info fetched as the app does. */
    private Server.State.User login(String phone, Object... profile) {
        Server.State.User user = server.state.user(phone);
        // Base profile for every logged-in user: state 4, a carbon figure and community fields.
        user.profile.putAll(Map.of("state", 4, "carbonEmissionNum", 9999.94,
                "isTwoAudit", 0, "communityName", "青柳小区", "address", "1栋", "desc", "再签到4天领鸡蛋"));
        // photos on the 7 days before today: 7 days of classification
        for (int day = 1; day <= 7; day++) user.photos.add(Map.of("date", LocalDate.now().minusDays(day).toString()));
        // profile must alternate keys and values; these pairs overwrite the base profile.
        for (int i = 0; i < profile.length; i += 2) user.profile.put((String) profile[i], profile[i + 1]);
        // Stores the token the server issues for this phone, then clears the cached info. The wait
        // below therefore ends only once MainNavigator.refresh has fetched fresh info.
        UserSession.getInstance().setToken(server.state.login(phone));
        UserSession.getInstance().saveUserInfo(null);
        MainNavigator.refresh(app);
        Net.await(() -> UserSession.getInstance().getUserInfo() != null);
        return user;
    }

    /** Where the last navigation went: the started screen's route, or the path the router found no screen for. */
    private String route() {
        // Runs pending main-looper work, so the click's navigation has happened before it is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        extras = started == null ? null : started.getExtras();
        // Router logs are read and cleared on every call, so each route() sees only the output of
        // the latest click.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Router");
        ShadowLog.clear();
        if (started != null) {
            try {
                // The started screen's class carries its @Route, so the path is read back from the
                // annotation.
                return Class.forName(started.getComponent().getClassName()).getAnnotation(Route.class).path();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // With no started screen, the last router log reads "There is no route matched: " plus the
        // path, and the prefix is stripped. Null means the click navigated nowhere.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg.replace("There is no route matched: ", "");
    }

    private String click(View view) {
        view.performClick();
        return route();
    }

    /**
     * Counts the banner's ImageView children, one per page.
     */
    private static int pages(Banner banner) {
        int count = 0;
        for (int i = 0; i < banner.getChildCount(); i++) count += banner.getChildAt(i) instanceof ImageView ? 1 : 0;
        return count;
    }

    /**
     * A down at y 10 and an up at y 300 make a 290-pixel drag. That is enough for the refresh
     * layout to start refreshing, as the assertion after pull checks.
     */
    private void pull() {
        long now = SystemClock.uptimeMillis();
        home.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
        home.binding.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 300, 0));
    }

    @Test
    public void homeLoadsBannersAndActivitiesPullReloadsAndBannerClicksRoute() {
        launch();
        Banner top = home.binding.bannerTop;
        Banner activities = home.binding.bannerHuodong;
        // platform 2 leaves out the platform-1 banner; type 1 leaves out the type-2 activity
        assertEquals(2, pages(top));
        assertEquals(4, pages(activities));
        View firstPage = top.getChildAt(0);
        // The first page view is kept so the wait below can tell when the banners are rebuilt from
        // the new answer.
        pull();
        assertTrue(home.binding.refreshLayout.mRefreshing);
        // the spinner stops on the first of the two answers; the banners follow with theirs
        Net.await(() -> !home.binding.refreshLayout.mRefreshing && top.getChildAt(0) != firstPage);
        assertNotSame(firstPage, top.getChildAt(0));
        assertEquals(2, pages(top));

        // Logged out, the first top banner sends the user to login. The activity banners route
        // without a login check, carrying their id, title or url in the extras.
        assertEquals("/android/login/login", click(top.getChildAt(0)));
        assertEquals("/android/webView", click(activities.getChildAt(0)));
        assertEquals(11, extras.getInt("huodongId"));
        assertEquals("垃圾分类知识问答", extras.getString("title"));
        assertEquals("/android/coinCertificate/coinCertificate", click(activities.getChildAt(2)));
        assertEquals("/android/webView", click(activities.getChildAt(3)));
        assertEquals("https://example.org/notice", extras.getString("url"));

        login("13900000001");
        // After login, the same top banner opens the web view full screen.
        assertEquals("/android/webView", click(top.getChildAt(0)));
        assertEquals("免费抽大奖", extras.getString("title"));
        assertTrue(extras.getBoolean("isFullScreen"));
    }

    @Test
    public void userCardShowsLoginOrUserAndItsClicksRoute() throws Exception {
        launch();
        UserInfoCardBinding card = home.cardBinding;
        // Logged out, only the no-login layout shows.
        assertEquals(View.VISIBLE, card.layoutNologin.getVisibility());
        assertEquals(View.GONE, card.layoutLogin.getVisibility());
        assertEquals("/android/login/login", click(card.btnLogin));
        // Logged out, btnSmall opens the photo screen with isSign false.
        assertEquals("/android/categoryPhoto/categoryPhoto", click(card.btnSmall));
        assertFalse(extras.getBoolean("isSign"));

        // A small PNG in the cache dir serves as the avatar path, so the header image has a real
        // file to decode.
        File avatar = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One sign-in record on the server gives the day count of 1 checked below.
        server.state.user("13900000002").signIns.add(Map.of("day", "2026-12-01"));
        Server.State.User user = login("13900000002", "state", 6, "nickName", "小绿", "icon", avatar.getPath());
        // Relaunching rebuilds the card for the logged-in user.
        launch();
        card = home.cardBinding;
        assertEquals(View.VISIBLE, card.layoutLogin.getVisibility());
        assertEquals("小绿", card.tvNickname.getText().toString());
        assertEquals("1", card.tvDays.getText().toString());
        ImageView header = card.ivHeader;
        // The header image loads asynchronously; a BitmapDrawable shows the file was decoded.
        Net.await(() -> header.getDrawable() instanceof BitmapDrawable);
        assertTrue(header.getDrawable() instanceof BitmapDrawable);
        assertEquals("/android/categoryPhoto/categoryPhoto", click(card.btnBig));
        assertTrue(extras.getBoolean("isSign"));
        assertEquals("/android/openScreen/openScreen", click(card.layoutStateBig));

        // the server's answer reaches the card through MainNavigator.refresh and the bus
        user.profile.put("state", 2);
        // The changed state reaches the card only after a pull starts a new fetch.
        pull();
        Net.await(() -> "去认证".contentEquals(home.cardBinding.btnSmall.getText()));
        assertEquals("认证居住地（未认证）", card.tvStateSmall.getText().toString());
        assertEquals("/android/webView", click(card.tvStateSmall));
        assertEquals("居住地认证说明", extras.getString("title"));
        assertEquals("/android/residenceCertification/residenceCertification", click(card.btnSmall));

        // Clicking the nickname switches fragments: mine is shown and home is hidden.
        assertTrue(mine.isHidden());
        card.tvNickname.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(mine.isHidden());
        assertTrue(home.isHidden());
    }

    @Test
    public void homeEntryButtonsRouteWithLoginCheck() {
        launch();
        // Logged out, the recycling and big-transport buttons go to login while the others route
        // without a check; after login those two reach their own screens.
        assertEquals("/android/convenience/convenience", click(home.binding.btnMoreHuodong));
        assertEquals("/android/login/login", click(home.binding.btnHomeRecycling));
        assertEquals("/android/login/login", click(home.binding.btnBigTransport));
        assertEquals("/android/convenientRecycle/convenientRecycle", click(home.binding.btnLocationRecycling));
        assertEquals("/android/coinCertificate/coinCertificate", click(home.binding.btnExchangeTicket));
        login("13900000003");
        assertEquals("/android/recycle/recycle", click(home.binding.btnHomeRecycling));
        assertEquals("/android/recycleFurniture/recycleFurniture", click(home.binding.btnBigTransport));
    }

    @Test
    public void mineShowsTheUserAndBusEventsRefreshIt() {
        launch();
        FragmentMineBinding b = mine.binding;
        assertEquals(View.VISIBLE, b.tvNoLogin.getVisibility());
        assertEquals(View.GONE, b.tvNickname.getVisibility());
        assertEquals(View.GONE, b.layoutState.getVisibility());
        // Logged out, the reduction reads 0.0 in the default unit g.
        assertEquals("0.0", b.tvReduction.getText().toString());

        // Token and info are set directly, and a LoginResponse on the bus makes the fragment
        // redraw with no server call. The assertions follow the post with no wait, so the redraw
        // is synchronous.
        UserSession.getInstance().setToken("t");
        UserSession.getInstance().saveUserInfo("{\"nickName\":\"小蓝\",\"state\":4,\"classificationCount\":7,"
                + "\"carbonEmissionNum\":9999.94,\"isTwoAudit\":1,\"communityName\":\"青柳小区\",\"address\":\"1栋\"}");
        DataProvider.getInstance().bus.post(new LoginResponse());
        assertEquals("小蓝", b.tvNickname.getText().toString());
        // 9999.94 shows as 9999.9 g. isTwoAudit 1 shows the re-check notice and hides the state
        // row.
        assertEquals("9999.9", b.tvReduction.getText().toString());
        assertEquals("g", b.tvReductionUnit.getText().toString());
        assertEquals("青柳小区1栋", b.tvCommunity.getText().toString());
        assertEquals(View.VISIBLE, b.tvCheckingAgain.getVisibility());
        assertEquals(View.GONE, b.layoutState.getVisibility());

        // 12345 crosses into kilograms and shows as 12.3 kg, one decimal.
        login("13900000004", "carbonEmissionNum", 12345);
        Net.await(() -> "kg".contentEquals(b.tvReductionUnit.getText()));
        assertEquals("12.3", b.tvReduction.getText().toString());
        assertEquals(View.GONE, b.tvCheckingAgain.getVisibility());

        // An empty token counts as logged out: refreshUserInfo brings back the no-login view and
        // the unit returns to g.
        UserSession.getInstance().setToken("");
        mine.refreshUserInfo();
        assertEquals(View.VISIBLE, b.tvNoLogin.getVisibility());
        assertEquals("g", b.tvReductionUnit.getText().toString());
    }

    @Test
    public void mineClicksRoute() {
        launch();
        FragmentMineBinding b = mine.binding;
        assertEquals("/android/login/login", click(b.ivHeader));
        assertEquals("/android/login/login", click(b.tvNoLogin));
        // Each row pairs a binding field name with its route. Reflection reads the field, so one
        // loop covers every button that routes without a state check.
        String[][] plain = {{"btnSetting", "/android/setting"}, {"btnSign", "/android/openScreen/openScreen"},
                {"btnRecyclingLocation", "/android/convenientRecycle/convenientRecycle"},
                {"btnRecyclingQr", "/android/recycleCode/recycleCode"},
                {"btnExchangeTicket", "/android/coinCertificate/coinCertificate"}, {"btnInvite", "/android/invite/invite"}};
        for (String[] row : plain) {
            try {
                assertEquals(row[1], click((View) FragmentMineBinding.class.getField(row[0]).get(b)));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // State 3, and state 4 with isTwoAudit 1, both block the community row: a toast and no
        // navigation.
        login("13900000005", "state", 3);
        assertEquals("/android/myPersonalData/myPersonalData", click(b.ivHeader));
        assertEquals("/android/myPersonalData/myPersonalData", click(b.tvNickname));
        assertNull(click(b.tvCommunity));
        assertEquals("居住地认证审核中", ShadowToast.getTextOfLatestToast());
        login("13900000005", "state", 4, "isTwoAudit", 1);
        // Resetting the toasts makes sure the second check cannot pass on the earlier toast.
        ShadowToast.reset();
        assertNull(click(b.tvCommunity));
        assertEquals("居住地认证审核中", ShadowToast.getTextOfLatestToast());
        login("13900000005", "state", 2, "isTwoAudit", 0);
        // In state 2, both the community row and the state button lead to residence certification.
        assertEquals("/android/residenceCertification/residenceCertification", click(b.tvCommunity));
        assertEquals("/android/residenceCertification/residenceCertification", click(b.btnState));
        login("13900000005", "state", 6);
        // In state 6 with no sign-in today, the state button opens the photo screen in sign mode.
        assertEquals("/android/categoryPhoto/categoryPhoto", click(b.btnState));
        assertTrue(extras.getBoolean("isSign"));
        // signed in today, the server's task state is done
        server.state.user("13900000005").signIns.add(Map.of("date", LocalDate.now().toString()));
        login("13900000005", "state", 6);
        assertEquals("/android/openScreen/openScreen", click(b.btnState));
        login("13900000005", "state", 4);
        // In state 4 the state button navigates nowhere.
        assertNull(click(b.btnState));
    }

    @Test
    public void stateBranchesOfBothCards() {
        launch();
        UserInfoCardBinding card = home.cardBinding;
        FragmentMineBinding b = mine.binding;
        // state: home small row, home button, home big text, mine community, mine button, mine enabled
        Object[][] rows = {
                {2, "认证居住地（未认证）", "去认证", null, "居住地未认证", "去认证", true, R.color.colorAccent},
                {3, "认证居住地（审核中）", "去拍照", null, "居住地认证审核中", "审核中", false, R.color.bg_grey},
                {4, "垃圾分类，人人有责", "去拍照", null, "青柳小区1栋", null, true, 0},
                {5, null, null, "签到任务（已完成）", "青柳小区1栋", "今日已签到", true, R.color.colorAccent},
                {6, null, null, "签到任务（未完成）", "青柳小区1栋", "去签到", true, R.color.colorAccent}};
        // Each row logs the user in with the row's state and reads both cards.
        for (Object[] row : rows) {
            int state = (int) row[0];
            // the server answers 5 while signed in today, 6 while not
            List<Map<String, Object>> signIns = server.state.user("13900000006").signIns;
            signIns.clear();
            if (state == 5) signIns.add(Map.of("date", LocalDate.now().toString()));
            login("13900000006", "state", row[0]);
            // Both cards are refreshed from the stored user info before they are read.
            home.refreshUserCard();
            mine.refreshUserInfo();
            assertEquals(row[1] != null ? View.VISIBLE : View.GONE, card.tvStateSmall.getVisibility());
            assertEquals(row[3] != null ? View.VISIBLE : View.GONE, card.layoutStateBig.getVisibility());
            // Community shows from state 4 up. The task label and day tip switch to sign-in from
            // state 5.
            assertEquals(state >= 4 ? View.VISIBLE : View.GONE, card.tvCommunity.getVisibility());
            if (row[1] != null) assertEquals(row[1], card.tvStateSmall.getText().toString());
            if (row[2] != null) assertEquals(row[2], card.btnSmall.getText().toString());
            if (row[3] != null) assertEquals(row[3], card.tvStateBig.getText().toString());
            assertEquals(state >= 5 ? "累计签到" : "累计分类", card.tvTaskType.getText().toString());
            assertEquals(state >= 5 ? "签到" : "分类", b.tvDaysTip.getText().toString());
            // Days read 1 at state 5 (one sign-in today), 0 at state 6, and otherwise 7 from the
            // seven photo days set in login.
            assertEquals(state == 5 ? "1" : state == 6 ? "0" : "7", b.tvDays.getText().toString());
            assertEquals(row[4], b.tvCommunity.getText().toString());
            assertEquals(row[5] != null ? View.VISIBLE : View.GONE, b.layoutState.getVisibility());
            if (row[5] != null) {
                assertEquals(row[5], b.btnState.getText().toString());
                assertEquals(row[6], b.btnState.isEnabled());
                // The colour comes from the button delegate's background. State 4 has no state
                // row, so its 0 colour is never compared.
                assertEquals(app.getColor((int) row[7]), b.btnState.getDelegate().backgroundColor);
            }
        }
        // a state outside 2..6 leaves both cards as they were
        login("13900000006", "state", 7);
        home.refreshUserCard();
        mine.refreshUserInfo();
        // These texts are left over from the state-6 row.
        assertEquals("签到任务（未完成）", card.tvStateBig.getText().toString());
        assertEquals("去签到", b.btnState.getText().toString());
    }
}
