/*
 * Re-evaluates the login form each time the phone field changes. It sets the clear button's
 * visibility, the send-code button's enabled state and alpha, and the divider colour, and it calls
 * activity.setLoginEnabled. This watcher enables login only when the phone passes PhoneValidator
 * and the code field is not empty. The send-code button also depends on activity.countDownTimer,
 * which SendCodeCallback sets and SmsCountdownTimer clears when it ends.
 */
package login.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.valmeto.classify.R;
import com.valmeto.classify.mine.login.LoginActivity;

import app.util.PhoneValidator;
import app.util2.SimpleTextWatcher;

public class PhoneTextWatcher extends SimpleTextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        // Empty input hides the clear button, disables login and dims and disables the send-code
        // button.
        if (s.length() == 0) {
            activity.binding.clearPhone.setVisibility(View.GONE);
            activity.setLoginEnabled(false);
            activity.binding.sendCodeButton.setEnabled(false);
            activity.binding.sendCodeButton.setAlpha(0.2f);
            return;
        }

        if (PhoneValidator.isValid(phone)) {
            activity.binding.clearPhone.setVisibility(View.VISIBLE);
            // While the resend countdown runs, the button stays disabled until it ends.
            activity.binding.sendCodeButton.setEnabled(activity.countDownTimer == null);
            activity.binding.sendCodeButton.setAlpha(1f);
            activity.binding.phoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.divider_grey));

            // With an empty code field, login is left in whatever state it already had rather than
            // being disabled here.
            if (!TextUtils.isEmpty(activity.binding.codeInput.getText().toString())) {
                activity.setLoginEnabled(true);
            }
        } else {
            // A non-empty but invalid number keeps the clear button visible so it can be erased.
            activity.binding.clearPhone.setVisibility(View.VISIBLE);
            activity.setLoginEnabled(false);
            activity.binding.sendCodeButton.setEnabled(false);
            activity.binding.sendCodeButton.setAlpha(0.2f);

            // Incomplete numbers starting with "1" keep the normal divider; anything else is marked red
            if (s.toString().startsWith("1")) {
                activity.binding.phoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.divider_grey));
            } else {
                // Opaque red in ARGB form, applied directly rather than from a colour resource.
                activity.binding.phoneDivider.setBackgroundColor(0xffff0000);
            }
        }
    }
}
