/*
 * Bundles the views of the home page's user card under a root typed only as View, so the card's
 * root can be any layout class. The card holds paired views: layoutLogin and layoutNologin, btnBig
 * and btnSmall, tvStateBig and tvStateSmall. Which member of each pair is shown is left to the
 * code using the binding, since this class only stores references.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

/**
 * 首页用户信息卡片的视图绑定
 */
public final class UserInfoCardBinding {

    /**
     * Callers that need methods of the root's concrete layout class must cast this field.
     */
    public final View rootView;
    public final ImageView btnBig;
    public final RoundTextView btnLogin;
    public final RoundTextView btnSmall;
    public final ImageView ivHeader;
    public final RoundLinearLayout layoutLogin;
    public final RoundLinearLayout layoutNologin;
    public final RoundLinearLayout layoutStateBig;
    public final TextView tvCommunity;
    public final TextView tvDays;
    public final TextView tvNickname;
    public final TextView tvReward;
    public final TextView tvStateBig;
    public final RoundTextView tvStateSmall;
    public final TextView tvTaskType;

    /**
     * Six parameters are TextView, three are RoundTextView, three are RoundLinearLayout and two
     * are ImageView. Passing same-typed arguments out of order compiles without error, so the
     * argument order must match the field list.
     */
    public UserInfoCardBinding(View rootView, ImageView btnBig, RoundTextView btnLogin, RoundTextView btnSmall,
            ImageView ivHeader, RoundLinearLayout layoutLogin, RoundLinearLayout layoutNologin,
            RoundLinearLayout layoutStateBig, TextView tvCommunity, TextView tvDays, TextView tvNickname,
            TextView tvReward, TextView tvStateBig, RoundTextView tvStateSmall, TextView tvTaskType) {
        this.rootView = rootView;
        this.btnBig = btnBig;
        this.btnLogin = btnLogin;
        this.btnSmall = btnSmall;
        this.ivHeader = ivHeader;
        this.layoutLogin = layoutLogin;
        this.layoutNologin = layoutNologin;
        this.layoutStateBig = layoutStateBig;
        this.tvCommunity = tvCommunity;
        this.tvDays = tvDays;
        this.tvNickname = tvNickname;
        this.tvReward = tvReward;
        this.tvStateBig = tvStateBig;
        this.tvStateSmall = tvStateSmall;
        this.tvTaskType = tvTaskType;
    }
}
