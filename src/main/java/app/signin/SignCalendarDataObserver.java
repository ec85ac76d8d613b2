/*
 * Each instance receives a StateData value from the observed data and acts only on a SUCCESS
 * status with non-null data. An ERROR status logs the error message, and any other status is
 * ignored. The sign status branch also writes the tag on signActionView, and
 * SignCalendarClickListener reads that tag to choose where a click goes. All four branches assume
 * the activity's views and adapters already exist when the first value arrives.
 */
package app.signin;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import adapters.CalendarListAdapter;

import com.braverex.common.livedata.StateData;
import com.valmeto.classify.R;
import com.valmeto.classify.bean.SignStatus;
import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Objects;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

/**
 * One observer class for four observed values on the sign calendar screen. Type 0 updates the sign
 * status views. Type 1 refills dynamicListAdapter. Type 2 replaces the calendar items.
 * Any other value refills communityListAdapter.
 */
public final class SignCalendarDataObserver implements Observer {
    /**
     * Screen whose views and adapters every branch updates.
     */
    public final SignCalendarActivity activity;
    /**
     * Fixed at construction, it selects the branch that handles every value this observer
     * receives.
     */
    public final int type;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                SignCalendarActivity activity = this.activity;
                // The cast assumes the observed data delivers StateData. Any other type throws
                // ClassCastException, and a null value throws at getStatus().
                StateData stateData = (StateData) value;
                Objects.requireNonNull(activity);
                // Only SUCCESS changes the views. ERROR is logged below, and the views keep their
                // last state.
                if (stateData.getStatus() == StateData.DataStatus.SUCCESS) {
                    SignStatus signStatus = (SignStatus) stateData.getData();
                    // A successful result with no data leaves every view as it was.
                    if (signStatus != null) {
                        // The tag is cleared first, so states that set no tag leave the click
                        // listener with nothing to route.
                        activity.signActionView.setTag("");
                        // Flags are checked in this order: certified community, then review
                        // pending, then whether the community has the activity, then whether
                        // today's sign-in is done. For example, certified, not under review, with
                        // a target community and no sign-in today, leads to the clickable branch
                        // tagged sign_in.
                        if (signStatus.getHasAuditedCommunity()) {
                            if (signStatus.getHasAuditing()) {
                                // In the setVisibility calls 0 is View.VISIBLE and 8 is View.GONE.
                                // This state shows only the tip and the disabled button.
                                activity.tipView.setVisibility(0);
                                activity.subTipView.setVisibility(8);
                                activity.signInfoLayout.setVisibility(8);
                                activity.signActionView.setVisibility(0);
                                activity.tipView.setText("您已提交居住地认证信息");
                                activity.signActionView.setText("审核中");
                                // No text color is set in this state, so the button keeps the
                                // color from any earlier update.
                                activity.signActionView.setBackgroundResource(R.drawable.sign_action_bg_unclickable);
                            } else if (!signStatus.getHasTargetCommunity()) {
                                activity.tipView.setVisibility(0);
                                activity.subTipView.setVisibility(0);
                                activity.signInfoLayout.setVisibility(8);
                                activity.signActionView.setVisibility(8);
                                activity.tipView.setText("您认证的小区，尚未开通签到活动");
                                activity.subTipView.setText("您的认证居住地：" + signStatus.getCommunityName());
                            } else if (!signStatus.getHasCompletedSign()) {
                                activity.signActionView.setVisibility(0);
                                activity.signInfoLayout.setVisibility(0);
                                activity.tipView.setVisibility(8);
                                activity.subTipView.setVisibility(8);
                                TextView textView = activity.signTimesView;
                                // The builder produces the text for signTimesView in three
                                // segments: the lead text, the sign count in the accent color at
                                // 20dp, then the trailing unit. Each applyLast() closes the
                                // pending segment before mType and mText start the next one.
                                SpanUtils spanBuilder = new SpanUtils(textView);
                                spanBuilder.applyLast();
                                spanBuilder.mType = 0;
                                spanBuilder.mText = "您已经签到";
                                // Concatenating with "" turns the numeric count into text. A count
                                // of 5 becomes the large accented "5".
                                spanBuilder.append("" + signStatus.getSignTimes());
                                spanBuilder.foregroundColor = ColorUtils.getColor(com.mobile.auth.R.color.colorAccent);
                                spanBuilder.fontSize = SizeUtils.dp2px(20.0f);
                                spanBuilder.applyLast();
                                spanBuilder.mType = 0;
                                spanBuilder.mText = "天";
                                // create() closes the final segment and builds the styled text for
                                // signTimesView.
                                spanBuilder.create();
                                // The day gap and coupon name go between fixed phrases. For
                                // example, a gap of 3 and coupon X put 3 and then X into the
                                // sentence.
                                activity.rewardTipView.setText("再签到" + signStatus.getDayDiff() + "天，可领" + signStatus.getCouponName());
                                activity.signActionView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                activity.signActionView.setText("去签到");
                                // This tag makes SignCalendarClickListener open the category photo
                                // screen.
                                activity.signActionView.setTag("sign_in");
                                activity.signActionView.setBackgroundResource(R.drawable.sign_action_bg_clickable);
                            } else {
                                activity.signActionView.setVisibility(0);
                                activity.signInfoLayout.setVisibility(0);
                                activity.tipView.setVisibility(8);
                                activity.subTipView.setVisibility(8);
                                TextView textView = activity.signTimesView;
                                SpanUtils spanBuilder = new SpanUtils(textView);
                                spanBuilder.applyLast();
                                spanBuilder.mType = 0;
                                spanBuilder.mText = "您已经签到";
                                spanBuilder.append("" + signStatus.getSignTimes());
                                spanBuilder.foregroundColor = ColorUtils.getColor(com.mobile.auth.R.color.colorAccent);
                                spanBuilder.fontSize = SizeUtils.dp2px(20.0f);
                                spanBuilder.applyLast();
                                spanBuilder.mType = 0;
                                spanBuilder.mText = "天";
                                spanBuilder.create();
                                activity.rewardTipView.setText("再签到" + signStatus.getDayDiff() + "天，可领" + signStatus.getCouponName());
                                activity.signActionView.setTextColor(ContextCompat.getColor(activity, R.color.cl_999));
                                activity.signActionView.setText("今日已签到");
                                activity.signActionView.setBackgroundResource(R.drawable.sign_action_bg_unclickable);
                            }
                        } else if (signStatus.getHasAuditing()) {
                            activity.tipView.setVisibility(0);
                            activity.subTipView.setVisibility(8);
                            activity.signInfoLayout.setVisibility(8);
                            activity.signActionView.setVisibility(0);
                            activity.tipView.setText("您已提交居住地认证信息");
                            activity.signActionView.setText("审核中");
                            activity.signActionView.setBackgroundResource(R.drawable.sign_action_bg_unclickable);
                        } else {
                            activity.tipView.setVisibility(0);
                            activity.subTipView.setVisibility(0);
                            activity.signInfoLayout.setVisibility(8);
                            activity.signActionView.setVisibility(0);
                            activity.tipView.setText("您尚未通过居住地认证");
                            activity.subTipView.setText("活动目前只对部分社区开通");
                            activity.signActionView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            activity.signActionView.setText("去认证");
                            activity.signActionView.setTag("verify");
                            activity.signActionView.setBackgroundResource(R.drawable.sign_action_bg_clickable);
                        }
                    }
                } else if (stateData.getStatus() == StateData.DataStatus.ERROR) {
                    // The ERROR branch expects getError() to be non-null and only logs its
                    // message.
                    Log.e("hition====", stateData.getError().getMessage());
                }
                return;
            case 1:
                SignCalendarActivity activity2 = this.activity;
                StateData stateData2 = (StateData) value;
                Objects.requireNonNull(activity2);
                if (stateData2.getStatus() == StateData.DataStatus.SUCCESS) {
                    // The raw List cast does not check element types. The adapter receives
                    // whatever the data holds.
                    List list = (List) stateData2.getData();
                    if (list != null) {
                        // The adapter is cleared and then refilled, so an empty successful list
                        // leaves the adapter empty.
                        if (activity2.dynamicListAdapter.size() > 0) {
                            activity2.dynamicListAdapter.clear();
                        }
                        activity2.dynamicListAdapter.addAll(list);
                        return;
                    }
                    return;
                } else if (stateData2.getStatus() == StateData.DataStatus.ERROR) {
                    Log.e("hition====", stateData2.getError().getMessage());
                    return;
                } else {
                    return;
                }
            case 2:
                SignCalendarActivity activity3 = this.activity;
                StateData stateData3 = (StateData) value;
                Objects.requireNonNull(activity3);
                if (stateData3.getStatus() == StateData.DataStatus.SUCCESS) {
                    List list2 = (List) stateData3.getData();
                    // Unlike the other list branches, an empty list is ignored here, so the
                    // calendar keeps its previous items.
                    if (list2 != null && !list2.isEmpty()) {
                        CalendarListAdapter calendarAdapter = activity3.calendarAdapter;
                        // The adapter now refers to the delivered list itself, and
                        // notifyDataSetChanged() rebinds every row from it.
                        calendarAdapter.items = list2;
                        calendarAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else if (stateData3.getStatus() == StateData.DataStatus.ERROR) {
                    Log.e("hition====", stateData3.getError().getMessage());
                    return;
                } else {
                    return;
                }
            default:
                SignCalendarActivity activity4 = this.activity;
                StateData stateData4 = (StateData) value;
                Objects.requireNonNull(activity4);
                // The refill rule matches type 1 but targets communityListAdapter, for any type
                // other than 0, 1 or 2.
                if (stateData4.getStatus() == StateData.DataStatus.SUCCESS) {
                    List list3 = (List) stateData4.getData();
                    if (list3 != null) {
                        if (activity4.communityListAdapter.size() > 0) {
                            activity4.communityListAdapter.clear();
                        }
                        activity4.communityListAdapter.addAll(list3);
                        return;
                    }
                    return;
                } else if (stateData4.getStatus() == StateData.DataStatus.ERROR) {
                    Log.e("hition====", stateData4.getError().getMessage());
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Type 0 expects SignStatus data inside the StateData. Every other type expects a List.
     */
    public SignCalendarDataObserver(SignCalendarActivity signCalendarActivity, int type) {
        this.type = type;
        this.activity = signCalendarActivity;
    }
}
