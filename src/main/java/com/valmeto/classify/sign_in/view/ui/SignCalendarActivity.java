/*
 * Builds the sign-in page from four LiveData streams from SignCalendarModule, each watched by a
 * SignCalendarDataObserver told by index which part it feeds: status 0, dynamics 1, calendar 2,
 * communities 3. The views and adapters are public fields, so the observers and click listeners
 * that hold the activity can fill them. Clicks go to SignCalendarClickListener instances told by
 * index which view was hit, and showPrize runs a further query whose answer goes to
 * ActivityDataObserver.
 */
package com.valmeto.classify.sign_in.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.Dynamic;
import com.valmeto.classify.bean.SignCalendar;
import com.valmeto.classify.bean.SignCommunity;
import com.valmeto.classify.sign_in.module.SignCalendarModule;
import com.valmeto.classify.sign_in.view.ui.widget.MyScrollView;

import adapters.CalendarListAdapter;
import adapters.TextListAdapter;
import app.listener.ActivityDataObserver;
import app.signin.FreeLotteryClickListener;
import app.signin.SignCalendarClickListener;
import app.signin.SignCalendarDataObserver;
import app.signin.SignCalendarScrollListener;
import app.util2.UserSession;

/**
 * The sign-in task page: the user's sign status, the calendar of sign days with their rewards, the
 * latest sign-ins of everyone and the communities the task is open in.
 */
@Route(path = "/android/openScreen/openScreen")
public class SignCalendarActivity extends AppCompatActivity {

    /**
     * These view fields are null until onCreate looks them up, so the observers must not touch
     * them earlier.
     */
    public TextView signActionView;
    public TextView tipView;
    public TextView subTipView;
    public View signInfoLayout;
    public TextView signTimesView;
    public TextView rewardTipView;
    /**
     * Each dynamic renders as one line, for example user "A", community "B", time distance "T" and
     * 5 sign times give "A  B  T签到，累计5天".
     */
    public TextListAdapter<Dynamic> dynamicListAdapter = new TextListAdapter<>(
            d -> d.getUserName() + "  " + d.getCommunityName() + "  " + d.getTimeDistance() + "签到，累计" + d.getSignTimes() + "天");
    public TextListAdapter<SignCommunity> communityListAdapter = new TextListAdapter<>(SignCommunity::getCommunityName);
    /**
     * Created at field initialization with the activity, before onCreate runs.
     */
    public CalendarListAdapter calendarAdapter = new CalendarListAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_calendar);
        signActionView = findViewById(R.id.tv_sign_action);
        tipView = findViewById(R.id.tv_tip);
        subTipView = findViewById(R.id.tv_sub_tip);
        signInfoLayout = findViewById(R.id.layout_sign_info);
        signTimesView = findViewById(R.id.tv_sign_times);
        rewardTipView = findViewById(R.id.tv_reward_tip);
        RecyclerView calendarList = findViewById(R.id.rv_calendar);
        LinearLayoutManager calendarLayout = new LinearLayoutManager(this);
        // The calendar scrolls horizontally; the other two lists are given no layout manager here.
        calendarLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        calendarList.setLayoutManager(calendarLayout);
        calendarList.setAdapter(calendarAdapter);
        ((RecyclerView) findViewById(R.id.rv_dynamic)).setAdapter(dynamicListAdapter);
        ((RecyclerView) findViewById(R.id.rv_community)).setAdapter(communityListAdapter);
        ((MyScrollView) findViewById(R.id.scroll_view)).setScrollListener(new SignCalendarScrollListener(this));
        // The index tells the shared listener class which view was clicked: 0 for back, 1 for
        // close, 2 for the sign action.
        findViewById(R.id.iv_back).setOnClickListener(new SignCalendarClickListener(this, 0));
        findViewById(R.id.tv_close).setOnClickListener(new SignCalendarClickListener(this, 1));
        signActionView.setOnClickListener(new SignCalendarClickListener(this, 2));
        findViewById(R.id.tv_free_lottery).setOnClickListener(FreeLotteryClickListener.INSTANCE);

        // The requests below still run when the user is logged out; only the action's look and tag
        // change first.
        if (!UserSession.getInstance().isLoggedIn()) {
            // Logged out, the sign status is refused, so the action asks for a login instead.
            signActionView.setText("去登录");
            // The "login" tag marks the action as a login prompt for whoever handles its clicks.
            signActionView.setTag("login");
            signActionView.setBackgroundResource(R.drawable.sign_action_bg_clickable);
        }
        // The token is read once and shared by all four requests; it may be absent when the user
        // is logged out.
        String token = UserSession.getInstance().getToken();
        SignCalendarModule module = SignCalendarModule.Companion.getInstance();
        // Each stream is observed with the activity as lifecycle owner, so its updates stop when
        // the activity is destroyed.
        module.signStatus(token).observe(this, new SignCalendarDataObserver(this, 0));
        module.signDynamicList(token).observe(this, new SignCalendarDataObserver(this, 1));
        module.calendar(token).observe(this, new SignCalendarDataObserver(this, 2));
        module.signableCommunity(token, 1).observe(this, new SignCalendarDataObserver(this, 3));
    }

    /** Asks the prize of a reward day; the answer decides which dialog shows or where to go. */
    public void showPrize(SignCalendar day) {
        // The day's sign-times count is what picks the prize, and the day itself goes to the
        // observer along with the activity.
        SignCalendarModule.Companion.getInstance().prizeInfo(UserSession.getInstance().getToken(), day.getSignTimes())
                .observe(this, new ActivityDataObserver(this, day));
    }
}
