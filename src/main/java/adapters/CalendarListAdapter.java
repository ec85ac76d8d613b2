/*
 * Shows the sign calendar's days in a RecyclerView, one centred TextView per day, built in code
 * with no layout file. The page fills the public items list, and onBindViewHolder draws each cell
 * from it. A tap on a reward day is handed back to SignCalendarActivity.showPrize.
 */
package adapters;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmeto.classify.R;
import com.valmeto.classify.bean.SignCalendar;
import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign calendar's days: one cell per day with its number and, on a reward day, the coupon
 * name; a tap on a reward day asks the page for its prize.
 */
public class CalendarListAdapter extends RecyclerView.Adapter<CalendarListAdapter.DayHolder> {

    /**
     * The page fills this list directly. This class calls no notify method, so whoever changes the
     * contents must tell the list to redraw.
     */
    public List<SignCalendar> items = new ArrayList<>();
    private final SignCalendarActivity activity;

    public CalendarListAdapter(SignCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        SignCalendar day = items.get(position);
        TextView view = (TextView) holder.itemView;
        // Boolean.TRUE.equals treats a null flag as false, so a day with no coupon data shows only
        // its count, for example "3天" rather than "3天" plus a coupon line.
        boolean reward = Boolean.TRUE.equals(day.getHasCoupon());
        view.setText(reward ? day.getSignTimes() + "天\n" + day.getCouponName() : day.getSignTimes() + "天");
        // A completed day gets the clickable background. An unfinished day, or one whose flag is
        // null, gets the unclickable one.
        view.setBackgroundResource(Boolean.TRUE.equals(day.getHasCompletedSign())
                ? R.drawable.sign_action_bg_clickable : R.drawable.sign_action_bg_unclickable);
        // Days without a reward get a null listener, which clears any listener a recycled cell
        // kept from a reward day.
        view.setOnClickListener(reward ? v -> activity.showPrize(day) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public DayHolder(TextView itemView) {
            super(itemView);
        }
    }
}
