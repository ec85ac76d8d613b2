/*
 * Holds final references to eleven views handed in by the caller, rooted at a RelativeLayout. It
 * does no lookup or binding of its own.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;

public final class ItemSettingBinding {
    public final RelativeLayout rootView;

    public final RoundTextView btnPrimary;

    public final RoundTextView btnSecondary;

    public final TextView titleText;

    public final CheckBox checkBox;

    public final EditText inputName;

    public final EditText inputPhone;

    public final ImageView avatar;

    public final TextView hintText;

    public final TextView subtitleText;

    public final TextView priceText;

    // the second argument is accepted but not kept
    public ItemSettingBinding(RelativeLayout rootView, ImageView view,
            RoundTextView btnPrimary, RoundTextView btnSecondary,
            TextView titleText, CheckBox checkBox,
            EditText inputName, EditText inputPhone,
            ImageView avatar, TextView hintText,
            TextView subtitleText, TextView priceText) {
        // Arguments map by position to the fields of the same name. btnPrimary and btnSecondary,
        // inputName and inputPhone, and the four TextViews share types, so a swapped argument
        // still compiles.
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.avatar = avatar;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

}
