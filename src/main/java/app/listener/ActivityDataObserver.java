/*
 * Receives search and sign-prize results as one LiveData observer whose behaviour is picked by
 * kind, which is fixed by the constructor that built it. With kind 0 it refills a
 * ChooseCommunityActivity's adapter with the communities returned for a keyword. With kind 1 it
 * reacts to the SignCalendar day the user tapped, by showing a SignCalendarDialogFragment or by
 * routing to the completing screen. Both paths act only on SUCCESS, log the error message on ERROR
 * and ignore any other status. The constructors set owner and extra to matching types, which is
 * what lets the casts in onChanged succeed.
 */
package app.listener;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.adapter.CommunityAdapter;
import app.route.RouteNavigator;
import app.signdialog.SignCalendarDialogFragment;

import com.braverex.common.livedata.StateData;
import com.valmeto.classify.bean.Prize;
import com.valmeto.classify.bean.SignCalendar;
import com.valmeto.classify.bean.SignPrize;
import com.valmeto.classify.certification.view.ui.ChooseCommunityActivity;
import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;

import java.util.List;

public final class ActivityDataObserver implements Observer {

    /**
     * 0 for the community search and 1 for the sign calendar; onChanged sends every value other
     * than 0 down the sign calendar branch.
     */
    public final int kind;
    /**
     * The activity the result is applied to; its concrete type follows kind.
     */
    public final Object owner;
    /**
     * The search keyword for kind 0, or the tapped SignCalendar day for kind 1.
     */
    public final Object extra;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ChooseCommunityActivity activity = (ChooseCommunityActivity) owner;
                String keyword = (String) extra;
                StateData state = (StateData) value;
                if (state.getStatus() == StateData.DataStatus.SUCCESS) {
                    List communities = (List) state.getData();
                    // A null list leaves the rows on screen untouched, while a non-null one
                    // replaces them, even when it is empty.
                    if (communities != null) {
                        if (activity.adapter.getDataSize() > 0) {
                            activity.adapter.clearData();
                        }
                        CommunityAdapter adapter = activity.adapter;
                        // The keyword is set before addData so it is already current when the new
                        // rows arrive.
                        adapter.keyword = keyword;
                        adapter.addData(communities);
                    }
                } else if (state.getStatus() == StateData.DataStatus.ERROR) {
                    Log.e("hition====", state.getError().getMessage());
                }
                break;
            default:
                SignCalendarActivity activity2 = (SignCalendarActivity) owner;
                SignCalendar day = (SignCalendar) extra;
                StateData state2 = (StateData) value;
                if (state2.getStatus() == StateData.DataStatus.SUCCESS) {
                    SignPrize signPrize = (SignPrize) state2.getData();
                    List<Prize> prizes = signPrize.getList();
                    // There are four outcomes. A signed day whose coupon was received shows the
                    // issued dialog, and a signed day without it does nothing. An unsigned day
                    // with completing equal to 1 opens the completing route. Any other unsigned
                    // day shows the to_sign dialog if it has a coupon, and does nothing if it does
                    // not.
                    if (day.getHasCompletedSign()) {
                        if (day.getHasReceiveCoupon()) {
                            SignCalendarDialogFragment dialog = new SignCalendarDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("issued", true);
                            bundle.putString("title", "\u5956\u52b1\u5df2\u53d1\u653e");
                            StringBuilder builder = new StringBuilder("\u606d\u559c\u4f60\u83b7\u5f97");
                            // With prizes A (quantity 2) and B (quantity 1), the loop appends an
                            // opening bracket, A*2 and a closing bracket, then the connector, then
                            // B*1 in brackets. One prize gets no connector, and three get it only
                            // before the third. An empty list leaves just the opening text and the
                            // closing phrase.
                            for (int i = 0; i < prizes.size(); i++) {
                                // the last prize is joined with "and"
                                if (prizes.size() > 1 && i == prizes.size() - 1) {
                                    builder.append("\u548c");
                                }
                                builder.append("\u3010");
                                builder.append(prizes.get(i).getRewardName());
                                builder.append("*");
                                builder.append(prizes.get(i).getQuantity());
                                builder.append("\u3011");
                            }
                            bundle.putString("subtitle",
                                    builder.append("\uff0c\u8bf7\u7ee7\u7eed\u4fdd\u6301\u54e6\uff5e").toString());
                            dialog.setArguments(bundle);
                            FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                            dialog.show(supportFragmentManager, "issued");
                        }
                    } else if (day.getCompleting().intValue() == 1) {
                        // The true flag is passed straight to the route, and no dialog is shown in
                        // this branch.
                        RouteNavigator.navigateSignCompleting(activity2, true);
                    } else if (day.getHasCoupon()) {
                        SignCalendarDialogFragment dialog = new SignCalendarDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("issued", false);
                        // Both the title and the subtitle embed needTimes, and times carries the
                        // same count as an int so the dialog gets it as a number as well as in the
                        // text.
                        bundle.putString("title",
                                "\u8ddd\u79bb\u83b7\u5f97\u8be5\u5956\u52b1\u8fd8\u6709" + signPrize.getNeedTimes()
                                + "\u5929");
                        StringBuilder builder = new StringBuilder("\u60a8\u8fd8\u5dee");
                        builder.append(signPrize.getNeedTimes());
                        builder.append("\u5929\u5373\u53ef\u83b7\u5f97");
                        for (int i = 0; i < prizes.size(); i++) {
                            // the last prize is joined with "and"
                            if (prizes.size() > 1 && i == prizes.size() - 1) {
                                builder.append("\u548c");
                            }
                            builder.append("\u3010");
                            builder.append(prizes.get(i).getRewardName());
                            builder.append("*");
                            builder.append(prizes.get(i).getQuantity());
                            builder.append("\u3011");
                        }
                        StringBuilder subtitle = builder.append("\uff0c\u8bf7\u7ee7\u7eed\u52aa\u529b\u54e6\uff5e");
                        bundle.putInt("times", signPrize.getNeedTimes());
                        bundle.putString("subtitle", subtitle.toString());
                        // signed comes from the SignPrize response, not from the tapped day, whose
                        // own flag is already known to be false in this branch.
                        bundle.putBoolean("signed", signPrize.getHasCompletedSign());
                        dialog.setArguments(bundle);
                        FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                        dialog.show(supportFragmentManager, "to_sign");
                    }
                } else if (state2.getStatus() == StateData.DataStatus.ERROR) {
                    Log.e("hition====", state2.getError().getMessage());
                }
                break;
        }
    }

    /**
     * Kind 0 observes a community search for the given keyword.
     */
    public ActivityDataObserver(ChooseCommunityActivity activity, String keyword) {
        this.kind = 0;
        this.owner = activity;
        this.extra = keyword;
    }

    /**
     * Kind 1 observes the prize details for the tapped day.
     */
    public ActivityDataObserver(SignCalendarActivity activity, SignCalendar day) {
        this.kind = 1;
        this.owner = activity;
        this.extra = day;
    }
}
