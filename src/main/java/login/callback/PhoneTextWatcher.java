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
        // Empty input hides the clear button, disables login and dims the send-code button without
        // disabling it.
        if (s.length() == 0) {
            activity.binding.clearPhone.setVisibility(View.GONE);
            activity.setLoginEnabled(false);
            activity.binding.sendCodeButton.setAlpha(0.2f);
            return;
        }

        if (PhoneValidator.isValid(phone)) {
            activity.binding.clearPhone.setVisibility(View.VISIBLE);
            activity.binding.sendCodeButton.setEnabled(true);
            activity.binding.sendCodeButton.setAlpha(1f);

            // A valid number alone never enables login; a code must also be entered.
            if (!TextUtils.isEmpty(activity.binding.codeInput.getText().toString())) {
                activity.setLoginEnabled(true);
            }
        } else {
            activity.binding.clearPhone.setVisibility(View.VISIBLE);
            activity.setLoginEnabled(false);

            // Incomplete numbers starting with "1" keep the normal divider; anything else is marked red
            if (s.toString().startsWith("1")) {
                activity.binding.phoneDivider.setBackgroundColor(activity.getResources().getColor(R.color.divider_grey));
            } else {
                activity.binding.phoneDivider.setBackgroundColor(0xffff0000);
            }
        }
    }
}
