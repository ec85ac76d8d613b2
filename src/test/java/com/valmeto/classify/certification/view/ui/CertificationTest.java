/*
 * Robolectric tests for choosing a community and submitting residence certification against the
 * local Server. Before each test, login makes a phone number from the clock and logs it in, so a
 * test usually works with a user no earlier test touched. await pumps the main looper until a
 * condition holds and then asserts it. openChooser waits until the adapter holds the three
 * recommended communities, and pick drives one selector dialog at a time. One test swaps the
 * ResidenceModule singleton's API service through a proxy and restores it afterwards.
 */
package com.valmeto.classify.certification.view.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.braverex.common.livedata.StateData;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.CommunityBean;
import com.valmeto.classify.certification.api.ApiResidence;
import com.valmeto.classify.certification.module.ResidenceModule;
import com.valmeto.classify.exception.NetErrorException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.route.RouteNavigator;
import app.util2.UserSession;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private Server.State.User user;

    @Before
    public void login() {
        Server server = Server.start();
        // Uses the last four digits of nanoTime. For example, a value ending in 4321 gives
        // "13900004321", while a remainder of 7 gives the shorter "13900007".
        String phone = "1390000" + System.nanoTime() % 10000;
        UserSession.getInstance().setToken(server.state.login(phone));
        user = server.state.user(phone);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Makes up to 250 rounds of idling and a 20 ms sleep, about 5 s in total. It stops early
        // once the condition holds, and the final assertion fails the test if it never did.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ChooseCommunityActivity openChooser(Intent intent) throws InterruptedException {
        ChooseCommunityActivity activity = Robolectric.buildActivity(ChooseCommunityActivity.class, intent).setup().get();
        // Building the activity starts the recommended-list request. The wait ends once the
        // adapter holds the three communities the Server recommends.
        await(() -> activity.adapter.getDataSize() == 3);
        return activity;
    }

    private static TextView nameAt(Activity activity, int position) {
        // The position is a RecyclerView child index, so it matches the adapter position only
        // while the list is shown from its first row.
        ViewGroup list = activity.findViewById(R.id.rv_community);
        return list.getChildAt(position).findViewById(R.id.tv_community_name);
    }

    @Test
    public void opensWithTheRecommendedCommunities() throws InterruptedException {
        ChooseCommunityActivity activity = openChooser(null);
        ViewGroup list = activity.findViewById(R.id.rv_community);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(activity.adapter.data.get(i).getCommunityName(), nameAt(activity, i).getText().toString());
        }
        // Recommended communities come ordered by people count, largest first. Comparing the first
        // and third rows checks that order.
        assertTrue(activity.adapter.data.get(0).getPeopleNumber() >= activity.adapter.data.get(2).getPeopleNumber());
    }

    @Test
    public void searchReplacesTheListAndClearingRestoresIt() throws InterruptedException {
        ChooseCommunityActivity activity = openChooser(null);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("湖");
        // The recommend title hides as soon as text is entered, before any search result arrives.
        assertEquals(View.GONE, activity.recommendTitleView.getVisibility());
        await(() -> activity.adapter.getDataSize() == 1);
        // The adapter keeps the keyword so it can colour matching text. In the name checked below,
        // the match is one span starting at index 1, where the keyword sits.
        assertEquals("湖", activity.adapter.keyword);
        Spanned name = (Spanned) nameAt(activity, 0).getText();
        assertEquals("东湖花园", name.toString());
        ForegroundColorSpan[] marks = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(1, name.getSpanStart(marks[0]));

        search.setText("");
        assertEquals(View.VISIBLE, activity.recommendTitleView.getVisibility());
        await(() -> activity.adapter.getDataSize() == 3);

        search.setText("没有这个小区");
        await(() -> activity.adapter.getDataSize() == 0);

        // a server error is logged and leaves the list
        search.setText("");
        await(() -> activity.adapter.getDataSize() == 3);
        // With an expired token the search request fails. The error is only logged under this tag,
        // and the list keeps its three previous rows.
        UserSession.getInstance().setToken("expired");
        ShadowLog.clear();
        search.setText("青");
        await(() -> !ShadowLog.getLogsForTag("hition====").isEmpty());
        assertEquals(3, activity.adapter.getDataSize());
    }

    @Test
    public void aLateAnswerToAnEarlierSearchLeavesTheList() throws InterruptedException {
        ChooseCommunityActivity activity = openChooser(null);
        ResidenceModule module = ResidenceModule.Companion.getInstance();
        ApiResidence real = module.getMApiService();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch answered = new CountDownLatch(1);
        // The proxy forwards every call to the real service. Only calls whose last argument is the
        // first keyword are held back: their answer blocks on release before emitting and counts
        // down answered when it ends.
        module.setMApiService((ApiResidence) Proxy.newProxyInstance(ApiResidence.class.getClassLoader(),
                new Class<?>[]{ApiResidence.class}, (proxy, method, args) -> {
                    Object answer = method.invoke(real, args);
                    return args != null && "湖".equals(args[args.length - 1])
                            ? ((Flowable<?>) answer).doOnNext(r -> release.await()).doFinally(answered::countDown)
                            : answer;
                }));
        try {
            EditText search = activity.findViewById(R.id.et_search);
            search.setText("湖");
            search.setText("没有这个小区");
            // The second search is sent before the first one answers. The wait ensures the second
            // search's (empty) result has been applied to the adapter.
            await(() -> "没有这个小区".equals(activity.adapter.keyword));
            release.countDown();
            assertTrue(answered.await(5, TimeUnit.SECONDS));
            // Releasing the held first answer and idling delivers anything it posted. The list
            // must still reflect the second search, so a stale answer must not overwrite a newer
            // keyword.
            shadowOf(getMainLooper()).idle();
            assertEquals("没有这个小区", activity.adapter.keyword);
            assertEquals(0, activity.adapter.getDataSize());
        } finally {
            // The module is a singleton shared by later tests, so the real service is put back
            // even when an assertion fails.
            module.setMApiService(real);
        }
    }

    @Test
    public void tappingACommunityReturnsIt() throws InterruptedException {
        ChooseCommunityActivity activity = openChooser(null);
        ((ViewGroup) activity.findViewById(R.id.rv_community)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CommunityBean picked = (CommunityBean) shadowOf(activity).getResultIntent().getSerializableExtra("community");
        assertEquals(activity.adapter.data.get(1).getCommunityCode(), picked.getCommunityCode());
        assertTrue(activity.isFinishing());
    }

    private static void pick(ResidenceCertificationActivity activity, int viewId, int index) {
        activity.findViewById(viewId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        // Resetting the shadow means the next pick reads its own dialog rather than the previous
        // one.
        ShadowAlertDialog.reset();
    }

    @Test
    public void certifiesFromTheRoute() throws InterruptedException {
        RouteNavigator.navigatePath("/android/residenceCertification/residenceCertification");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResidenceCertificationActivity activity =
                Robolectric.buildActivity(ResidenceCertificationActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_community).performClick();
        // The chooser intent recorded by startActivityForResult is used both to open the picker
        // and to route its result back.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseCommunityActivity picker = openChooser(chooser);
        int index = 0;
        // Searches the loaded rows for code C102. If that code is absent, the index runs past the
        // list and the lookup throws.
        while (!"C102".equals(picker.adapter.data.get(index).getCommunityCode())) {
            index++;
        }
        ((ViewGroup) picker.findViewById(R.id.rv_community)).getChildAt(index).performClick();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("东湖花园", activity.communityView.getText().toString());
        // Choosing the community loads its buildings, and the Server provides two.
        await(() -> activity.buildings.size() == 2);

        activity.findViewById(R.id.btn_submit).performClick();
        // Submitting with no house chosen is stopped first with the house-number prompt.
        assertEquals("请选择房号", ShadowToast.getTextOfLatestToast());
        // Each pick clicks the given selector and picks that list index. Building index 1 is "B座"
        // and house index 1 is "202".
        pick(activity, R.id.tv_building, 1);
        pick(activity, R.id.tv_unit, 0);
        pick(activity, R.id.tv_floor, 1);
        pick(activity, R.id.tv_house, 1);
        assertEquals("B座", activity.buildingView.getText().toString());
        assertEquals("202", activity.houseView.getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        // The submit refused for a missing real name leaves the Server profile state at 2.
        assertEquals(2, user.profile.get("state"));

        activity.realNameView.setText("张三");
        activity.findViewById(R.id.btn_submit).performClick();
        await(activity::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The accepted submit moves the profile state to 3. The session's refetched user info must
        // follow the new state.
        assertEquals(3, user.profile.get("state"));
        await(() -> UserSession.getInstance().getUserInfo() != null
                && Integer.valueOf(3).equals(UserSession.getInstance().getUserInfo().getState()));

        // the certification info comes back on the next visit
        ResidenceCertificationActivity again =
                Robolectric.buildActivity(ResidenceCertificationActivity.class, intent).setup().get();
        // Opening the screen again loads the saved certification, so the name, community and
        // community code come back filled in.
        await(() -> "张三".equals(again.realNameView.getText().toString()));
        assertEquals("东湖花园", again.communityView.getText().toString());
        assertEquals("C102", again.submitBean.getCommunityCode());

        List<StateData<?>> states = new ArrayList<>();
        // Asking for certification info with an expired token yields an ERROR StateData carrying a
        // NetErrorException with a non-empty message.
        again.viewModel.certificationInfo("expired").observeForever(states::add);
        await(() -> !states.isEmpty());
        assertEquals(StateData.DataStatus.ERROR, states.get(0).getStatus());
        assertTrue(states.get(0).getError() instanceof NetErrorException);
        assertFalse(states.get(0).getError().getMessage().isEmpty());
    }
}
