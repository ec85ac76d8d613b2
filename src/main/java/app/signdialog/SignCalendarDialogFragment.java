/*
 * Builds a dialog that touching outside does not dismiss, filled from fragment arguments: a title,
 * a subtitle with part of it coloured, and one action button. The "issued" and "signed" flags
 * choose the button's text, text colour, background and a String tag. ViewClickHandler reads that
 * tag on click to decide whether to navigate before dismissing, while the close icon only
 * dismisses.
 */
package app.signdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valmeto.classify.R;

import androidx.core.content.ContextCompat;

public class SignCalendarDialogFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireActivity(), R.style.commentDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_sign_calendar);
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView subtitleView = (TextView) dialog.findViewById(R.id.tv_subtitle);
        Button button = (Button) dialog.findViewById(R.id.btn_ok);
        // Keys read are title, subtitle and issued, plus times and signed when issued is false.
        Bundle arguments = mArguments;
        titleView.setText(arguments.getString("title"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(arguments.getString("subtitle"));
        if (arguments.getBoolean("issued")) {
            // Colour runs from after the 5-character lead to 8 characters before the end, so the
            // subtitle needs at least 13 characters.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B58A")), 5, spannableStringBuilder.length() - 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            subtitleView.setText(spannableStringBuilder);
            button.setTag("singned_and_issued");
            button.setText("知道了");
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setBackgroundResource(R.drawable.sign_dialog_action_clickable);
        } else {
            int times = arguments.getInt("times");
            boolean signed = arguments.getBoolean("signed");
            // Colour starts after the digits of times plus 8 characters: times 12 starts at 10 and
            // stops 8 before the end, so the subtitle must be at least that long.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B58A")), String.valueOf(times).length() + 8, spannableStringBuilder.length() - 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            subtitleView.setText(spannableStringBuilder);
            // Whether today is already signed only changes the button, not the subtitle.
            if (signed) {
                button.setTag("singned");
                button.setText("今日已签到");
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_cbcbcb));
                button.setBackgroundResource(R.drawable.sign_dialog_action_unclickable);
            } else {
                // This tag is the only one the click handler navigates on, so it must match the
                // string checked there.
                button.setTag("unsingn");
                button.setText("去签到");
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                button.setBackgroundResource(R.drawable.sign_dialog_action_clickable);
            }
        }
        // Type 0 routes to the button branch of the handler, type 1 to the close icon branch; both
        // hold this fragment as target.
        button.setOnClickListener(new ViewClickHandler(this, 0));
        ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new ViewClickHandler(this, 1));
        return dialog;
    }
}
