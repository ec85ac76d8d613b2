/*
 * Drives the list screens end to end against the test server. Each test logs in a fresh user,
 * seeds that user's invitees, records or coupons, and opens a screen with Robolectric. It then
 * waits with Net.await until the CommonListFragment's adapter holds the expected rows and idle
 * holds. Later tests check the data binding variable ids and, through a recording ListView, the
 * paging rules of ListPresenter. Tests that point an endpoint at DEAD restore the static
 * ApiConstants field in finally, because later tests read the same field.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmeto.classify.R;
import com.valmeto.classify.exchangeticket.ExchangeTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.ApiConstants;
import app.http.Net;
import app.invitee.InviteeActivity;
import app.invitee.InviteeListPresenter;
import app.recycling.RecyclingRecordsActivity;
import app.recycling2.RecyclingLocationActivity;
import app.recycling2.RecyclingLocationPresenter;
import app.route.RouteNavigator;
import app.util2.UserSession;
import home.more.MoreActivitiesActivity;
import server.Server;

/** The list screens, each opened at its route and filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * An address the tests expect to fail to connect, which yields the network-error toast and the
     * failure paths.
     */
    static final String DEAD = "http://127.0.0.1:9/";
    Application app = RuntimeEnvironment.getApplication();
    Server.State.User user;

    @Before
    public void login() {
        // The phone is 137 followed by nanoTime modulo 100000000, so each test gets its own user
        // on the shared server state.
        String phone = "137" + System.nanoTime() % 100000000;
        UserSession.instance = null;
        UserSession.getInstance().setToken(Server.start().state.login(phone));
        // The server-side record for this phone; tests add rows to its lists before opening a
        // screen.
        user = Server.start().state.user(phone);
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /**
     * Row 1 gets audit status 4 and every other row gets 3. The minute digit is i % 10, so rows 0
     * and 10 share a time.
     */
    void invitees(int n) {
        for (int i = 0; i < n; i++) {
            user.invitees.add(row("nickName", "好友" + i, "addTime", "2026-12-01 10:0" + i % 10,
                    "auditStatus", i == 1 ? 4 : 3, "auditRemark", "照片不清晰"));
        }
    }

    static CommonListFragment list(Activity activity) {
        // The list fragment sits in the R.id.container slot of the platform fragment manager.
        return (CommonListFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static boolean idle(CommonListFragment f) {
        // A list counts as idle when the swipe spinner is not refreshing and the load-more status
        // is anything but 2.
        return !((SwipeRefreshLayout) f.mView).mRefreshing && f.adapter.mLoadMoreView.mLoadMoreStatus != 2;
    }

    @Test
    public void routesOpenTheListScreens() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Object[][] routes = {{"/android/invite/invite", InviteeActivity.class},
                {"/android/recycle/recycle", RecyclingRecordsActivity.class},
                {"/android/convenientRecycle/convenientRecycle", RecyclingLocationActivity.class},
                {"/android/coinCertificate/coinCertificate", ExchangeTicketActivity.class},
                {"/android/convenience/convenience", MoreActivitiesActivity.class}};
        for (Object[] route : routes) {
            // navigatePath is given no context, but the started intent is found on the host built
            // above.
            RouteNavigator.navigatePath((String) route[0]);
            assertEquals(((Class<?>) route[1]).getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void inviteesPageInAndRowsBind() {
        invitees(13);
        InviteeActivity activity = Robolectric.buildActivity(InviteeActivity.class).setup().get();
        assertEquals("我的邀请", text(activity.getWindow().getDecorView(), R.id.tv_title));
        CommonListFragment f = list(activity);
        // Page 1 (10 rows) shows the footer, which asks for page 2 (3 rows): the list ends there.
        Net.await(() -> f.adapter.mData.size() == 13 && idle(f));
        assertEquals(13, f.adapter.mData.size());
        assertEquals(4, f.adapter.mLoadMoreView.mLoadMoreStatus);
        RecyclerView rv = f.recyclerView;
        // Thirteen rows plus the footer view make 14 children, and the footer holds the
        // end-of-list text shown with status 4.
        assertEquals(14, rv.getChildCount());
        assertEquals("没有更多数据", ((TextView) rv.getChildAt(13)).getText().toString());
        View first = rv.getChildAt(0);
        assertEquals("好友0", text(first, R.id.tv_nickName));
        // The row splits addTime at the space, putting the date and the time on two lines.
        assertEquals("2026-12-01\n10:00", text(first, R.id.tv_time));
        assertEquals("已通过", text(first, R.id.tv_state));
        // A passed row has no click listener. The row with audit status 4 gets a right-hand
        // drawable, and clicking it opens a dialog with its audit remark.
        assertFalse(first.findViewById(R.id.tv_state).hasOnClickListeners());
        TextView failed = rv.getChildAt(1).findViewById(R.id.tv_state);
        assertEquals("未通过", failed.getText().toString());
        assertNotNull(failed.getCompoundDrawables()[2]);
        failed.performClick();
        assertEquals("照片不清晰", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_header).getVisibility());

        // Pull to refresh reloads from page 1.
        invitees(2);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) f.mView;
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 600 make a pull long enough to start refreshing, as the
        // next assertion checks.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(refresh.mRefreshing);
        // The refresh reloads from page 1, so the list holds all 15 rows (13 plus the 2 just
        // added) and starts again with the first invitee.
        Net.await(() -> f.adapter.mData.size() == 15 && idle(f));
        assertEquals(15, f.adapter.mData.size());
        assertEquals("好友0", text(rv.getChildAt(0), R.id.tv_nickName));
    }

    @Test
    public void failedLaterPageMarksTheFooterAndRetries() {
        invitees(12);
        // Page 1 is asked for as the list is created; page 2 then goes to an address no one serves.
        ActivityController<InviteeActivity> controller = Robolectric.buildActivity(InviteeActivity.class).create();
        String url = ApiConstants.INVITEE_LIST_URL;
        // The swap happens after create and before start, so page 1 succeeds and only page 2 goes
        // to DEAD. finally puts the URL back even when an assertion fails.
        ApiConstants.INVITEE_LIST_URL = DEAD + "invitee-list";
        try {
            InviteeActivity activity = controller.start().resume().visible().get();
            CommonListFragment f = list(activity);
            // Status 3 is what the footer holds after page 2 fails. The first 10 rows stay, the
            // toast shows the network error, and the footer asks for a retry.
            Net.await(() -> f.adapter.mLoadMoreView.mLoadMoreStatus == 3);
            assertEquals(10, f.adapter.mData.size());
            assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
            View footer = f.recyclerView.getChildAt(10);
            assertEquals("加载失败，请点我重试", ((TextView) footer).getText().toString());
            ApiConstants.INVITEE_LIST_URL = url;
            // The URL is restored before the click, so the retried page 2 succeeds and the count
            // reaches 12.
            footer.performClick();
            Net.await(() -> f.adapter.mData.size() == 12 && idle(f));
            assertEquals("好友11", text(f.recyclerView.getChildAt(11), R.id.tv_nickName));
            // Leaving the screen detaches the list from its presenter.
            controller.pause().stop().destroy();
            assertFalse(((ListPresenter) f.presenter).isViewAttached());
        } finally {
            ApiConstants.INVITEE_LIST_URL = url;
        }
    }

    @Test
    public void emptyListShowsTheEmptyViewAndFailedFirstPageStopsTheSpinner() {
        InviteeActivity activity = Robolectric.buildActivity(InviteeActivity.class).setup().get();
        CommonListFragment f = list(activity);
        // With no seeded rows, the empty layout is attached, the header is hidden and no load-more
        // footer is counted.
        Net.await(() -> idle(f) && f.adapter.mEmptyLayout.getParent() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_header).getVisibility());
        assertEquals(0, f.adapter.getLoadMoreViewCount());
        View back = activity.findViewById(R.id.btn_empty_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(activity.isFinishing());

        String url = ApiConstants.RECYCLING_RECORDS_URL;
        ApiConstants.RECYCLING_RECORDS_URL = DEAD + "record-list";
        try {
            Activity records = Robolectric.buildActivity(RecyclingRecordsActivity.class).setup().get();
            CommonListFragment page = list(records);
            // A failed first page must stop the spinner and show the network error toast.
            Net.await(() -> ShadowToast.getTextOfLatestToast() != null && idle(page));
            assertFalse(((SwipeRefreshLayout) page.mView).mRefreshing);
            assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiConstants.RECYCLING_RECORDS_URL = url;
        }
    }

    @Test
    public void recyclingRecordsAndPointsBind() {
        // The two rows differ in settlementType (1 and 2) and status (2 and 5), and each value
        // picks a different payment and state text. Every other field is shown as a fixed label
        // plus its value; weightSum 3.5, for example, ends in 3.5kg.
        user.records.add(row("deviceRecycleRecordId", "R1", "recyclables", "纸类", "weightSum", "3.5",
                "settlementType", 1, "addTime", "2026-12-01 09:00", "status", 2));
        user.records.add(row("deviceRecycleRecordId", "R2", "recyclables", "金属", "weightSum", "1",
                "settlementType", 2, "addTime", "2026-12-02 09:00", "status", 5));
        Activity activity = Robolectric.buildActivity(RecyclingRecordsActivity.class).setup().get();
        CommonListFragment f = list(activity);
        Net.await(() -> f.adapter.mData.size() == 2 && idle(f));
        // A first page under 10 rows drops the footer.
        assertEquals(2, f.recyclerView.getChildCount());
        View first = f.recyclerView.getChildAt(0);
        assertEquals("编号：R1", text(first, R.id.tv_no));
        assertEquals("回收品类：纸类", text(first, R.id.tv_category));
        assertEquals("累计重量：3.5kg", text(first, R.id.tv_weight));
        assertEquals("结算方式：现金", text(first, R.id.tv_payment));
        assertEquals("回收时间：2026-12-01 09:00", text(first, R.id.tv_time));
        assertEquals("已完成", text(first, R.id.tv_state));
        View second = f.recyclerView.getChildAt(1);
        assertEquals("结算方式：微信零钱", text(second, R.id.tv_payment));
        assertEquals("付款失败", text(second, R.id.tv_state));

        // Nothing is seeded for recycling points, yet two rows appear, so they come from the
        // server's own data rather than from the user.
        Activity points = Robolectric.buildActivity(RecyclingLocationActivity.class).setup().get();
        CommonListFragment p = list(points);
        Net.await(() -> p.adapter.mData.size() == 2 && idle(p));
        View point = p.recyclerView.getChildAt(0);
        assertEquals("青柳小区回收站", text(point, R.id.tv_extend));
        assertEquals("柳园路 8 号北门", text(point, R.id.tv_address));
        assertEquals("开放时间：08:00-20:00", text(point, R.id.tv_points_name));
    }

    @Test
    public void exchangeTicketsShowUnusedAndUsedTabs() {
        user.coupons.add(row("couponName", "鸡蛋兑换券", "receiveTime", "2026-12-01"));
        user.coupons.add(row("couponName", "纸巾兑换券", "receiveTime", "2026-11-01", "checkTime", "2026-11-05"));
        ExchangeTicketActivity activity = Robolectric.buildActivity(ExchangeTicketActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("未使用", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The pager's fragments are found by the tag a fragment pager adapter gives them:
        // android:switcher:, then the pager id, then the position.
        CommonListFragment unused = (CommonListFragment) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        CommonListFragment used = (CommonListFragment) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        // The coupon without checkTime lands in the unused tab and the one with checkTime in the
        // used tab, each tab loading its own list.
        Net.await(() -> unused.adapter.mData.size() == 1 && used.adapter.mData.size() == 1 && idle(unused) && idle(used));
        assertEquals("鸡蛋兑换券", text(unused.recyclerView.getChildAt(0), R.id.tv_coupon_name));
        assertEquals("2026-12-01", text(unused.recyclerView.getChildAt(0), R.id.tv_receive_time));
        assertEquals("2026-11-05", text(used.recyclerView.getChildAt(0), R.id.tv_check_time));
        assertFalse(used.getView().isShown());
        // Only the selected tab's fragment view is shown, and clicking the second tab swaps which
        // one is visible.
        tabs.getChildAt(1).performClick();
        assertTrue(used.getView().isShown());
        assertFalse(unused.getView().isShown());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreActivitiesRowsOpenLikeTheBanner() {
        Activity activity = Robolectric.buildActivity(MoreActivitiesActivity.class).setup().get();
        CommonListFragment f = list(activity);
        // The type-1 activities of data.json; the third routes to the exchange tickets.
        Net.await(() -> f.adapter.mData.size() == 4 && idle(f));
        assertEquals(4, f.adapter.mData.size());
        assertEquals("垃圾分类知识问答", text(f.recyclerView.getChildAt(0), R.id.tv_title));
        // Clicking the third row starts the exchange ticket screen, and the intent is read from
        // the application's shadow.
        f.recyclerView.getChildAt(2).performClick();
        assertEquals(ExchangeTicketActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingClassesTakeTheirVariableIds() {
        LayoutInflater inflater = LayoutInflater.from(app);
        // Each pair is a layout and the only variable id its binding accepts. setVariable must
        // return true for that id and false for every other id from 0 to 3. item_invitee yields
        // null from inflate.
        int[][] cases = {{R.layout.item_recycling_location, 2}, {R.layout.item_coupon, 3},
                {R.layout.item_coupon_check, 3}, {R.layout.item_image_title, 1}};
        for (int[] c : cases) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, c[0], null, false);
            for (int id = 0; id < 4; id++) assertEquals(id == c[1], binding.setVariable(id, new HashMap<>()));
        }
        assertNull(DataBindingUtil.inflate(inflater, R.layout.item_invitee, null, false));
    }

    /** Records what a presenter tells its view. */
    static class Recorder implements ListView {
        final StringBuilder log = new StringBuilder();
        public void setData(List list) { log.append("set").append(list.size()).append(' '); }
        public void appendData(List list) { log.append("append").append(list.size()).append(' '); }
        public void loadComplete() { log.append("complete "); }
        public void setHasMore(boolean hideLoadMore) { log.append("end:").append(hideLoadMore).append(' '); }
        public void showError(Throwable t, boolean refresh) { log.append("error "); }
        public void showLoadError(Throwable t) { log.append("loadError "); }
        public void showLoading(boolean refresh) { }
    }

    /**
     * Attaches a fresh Recorder, sets the page directly and loads without refreshing. It then
     * waits until the log holds complete or anything containing rror, which matches both error and
     * loadError.
     */
    String load(ListPresenter presenter, int page) {
        Recorder view = new Recorder();
        presenter.attachView(view);
        presenter.page = page;
        presenter.loadData(app, false);
        Net.await(() -> view.log.indexOf("complete") >= 0 || view.log.indexOf("rror") >= 0);
        return view.log.toString().trim();
    }

    static ListPresenter at(String url) {
        // A presenter with only a URL and no params, used to drive the error paths against any
        // address.
        return new ListPresenter() {
            public String getUrl() { return url; }
            public Bundle getParams() { return null; }
        };
    }

    @Test
    public void presenterPageRules() {
        invitees(12);
        // With 12 invitees, page 1 sets 10 rows, and page 2 appends the remaining 2 and reports
        // end:false. The recycling points' single page of 2 is set and reports end:true.
        assertEquals("set10 complete", load(new InviteeListPresenter(null), 1));
        assertEquals("append2 complete end:false", load(new InviteeListPresenter(null), 2));
        assertEquals("set2 complete end:true", load(new RecyclingLocationPresenter(null), 1));
        // A failed request on a later page only marks the footer; a rejected answer is an error on any page.
        assertEquals("error", load(at(DEAD), 1));
        assertEquals("loadError", load(at(DEAD), 2));
        assertEquals("error", load(at(Server.start().baseUrl + "app/v1/none"), 2));
    }
}
