/*
 * Stores the 23 views of a scrolling "mine" page beside its ScrollView root, so page code reaches
 * them through final fields. The class only carries references and has no behaviour. Unlike the
 * homepage binding it has no getRoot, so callers read rootView directly.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

/**
 * fragment_mine 的视图绑定
 */
public final class FragmentMineBinding {

    /**
     * The root is a ScrollView, so the page's content scrolls as one block inside it.
     */
    public final ScrollView rootView;
    public final ImageView _bg;
    public final TextView btnExchangeTicket;
    public final TextView btnInvite;
    public final TextView btnRecyclingLocation;
    public final TextView btnRecyclingQr;
    public final TextView btnSetting;
    public final TextView btnSign;
    public final RoundTextView btnState;
    public final ImageView ivHeader;
    public final LinearLayout layoutState;
    /**
     * radioButtonDev and radioButtonOnline are kept separately from radioGroupSwitch, so code can
     * check either button directly or listen on the group for a change of selection.
     */
    public final RadioButton radioButtonDev;
    public final RadioButton radioButtonOnline;
    public final RadioGroup radioGroupSwitch;
    public final TextView tvCheckingAgain;
    public final TextView tvCommunity;
    public final TextView tvDays;
    public final TextView tvDaysTip;
    public final TextView tvNickname;
    public final TextView tvNoLogin;
    public final TextView tvReduction;
    public final TextView tvReductionUnit;
    public final TextView tvStateDesc;
    public final TextView tvStateTitle;

    /**
     * Sixteen of the 24 parameters are TextView and two are RadioButton. Passing two of them in
     * swapped order still compiles and silently binds the wrong view, so keep the argument order
     * in step with the field list.
     */
    public FragmentMineBinding(ScrollView rootView, ImageView _bg, TextView btnExchangeTicket,
            TextView btnInvite, TextView btnRecyclingLocation, TextView btnRecyclingQr, TextView btnSetting,
            TextView btnSign, RoundTextView btnState, ImageView ivHeader, LinearLayout layoutState,
            RadioButton radioButtonDev, RadioButton radioButtonOnline, RadioGroup radioGroupSwitch,
            TextView tvCheckingAgain, TextView tvCommunity, TextView tvDays, TextView tvDaysTip,
            TextView tvNickname, TextView tvNoLogin, TextView tvReduction, TextView tvReductionUnit,
            TextView tvStateDesc, TextView tvStateTitle) {
        // Every field is final and set only here. A re-inflated layout therefore needs a new
        // binding object; this one cannot be re-pointed.
        this.rootView = rootView;
        this._bg = _bg;
        this.btnExchangeTicket = btnExchangeTicket;
        this.btnInvite = btnInvite;
        this.btnRecyclingLocation = btnRecyclingLocation;
        this.btnRecyclingQr = btnRecyclingQr;
        this.btnSetting = btnSetting;
        this.btnSign = btnSign;
        this.btnState = btnState;
        this.ivHeader = ivHeader;
        this.layoutState = layoutState;
        this.radioButtonDev = radioButtonDev;
        this.radioButtonOnline = radioButtonOnline;
        this.radioGroupSwitch = radioGroupSwitch;
        this.tvCheckingAgain = tvCheckingAgain;
        this.tvCommunity = tvCommunity;
        this.tvDays = tvDays;
        this.tvDaysTip = tvDaysTip;
        this.tvNickname = tvNickname;
        this.tvNoLogin = tvNoLogin;
        this.tvReduction = tvReduction;
        this.tvReductionUnit = tvReductionUnit;
        this.tvStateDesc = tvStateDesc;
        this.tvStateTitle = tvStateTitle;
    }
}
