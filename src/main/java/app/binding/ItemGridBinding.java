/*
 * Holds final references to thirteen views passed in by the caller. It performs no lookup or
 * binding and keeps no separate root field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

public final class ItemGridBinding {
    public final FrameLayout frameTop;

    public final ImageView btnBack;

    public final ImageView btnDetail;

    public final ImageView btnHome;

    public final FrameLayout btnShare;

    public final RoundTextView btnSignAgain;

    public final RoundTextView btnWrongReason;

    public final ImageView ivBg;

    public final ImageView ivHeader;

    public final LinearLayout layoutFail;

    public final LinearLayout layoutSuccess;

    public final TextView tvDays;

    public final TextView tvNickname;

    /**
     * Parameters are positional and several share a type: five ImageViews, two FrameLayouts, two
     * RoundTextViews, two LinearLayouts and two TextViews. Callers must keep this exact order,
     * because a swap within one type still compiles.
     */
    public ItemGridBinding(FrameLayout frameTop, ImageView btnBack,
            ImageView btnDetail, ImageView btnHome,
            FrameLayout btnShare, RoundTextView btnSignAgain,
            RoundTextView btnWrongReason, ImageView ivBg,
            ImageView ivHeader, LinearLayout layoutFail,
            LinearLayout layoutSuccess, TextView tvDays, TextView tvNickname) {
        this.frameTop = frameTop;
        this.btnBack = btnBack;
        this.btnDetail = btnDetail;
        this.btnHome = btnHome;
        this.btnShare = btnShare;
        this.btnSignAgain = btnSignAgain;
        this.btnWrongReason = btnWrongReason;
        this.ivBg = ivBg;
        this.ivHeader = ivHeader;
        this.layoutFail = layoutFail;
        this.layoutSuccess = layoutSuccess;
        this.tvDays = tvDays;
        this.tvNickname = tvNickname;
    }

}
