/*
 * Toggles LoginActivity's login state as the watched field changes. Emptying the field disables
 * login. Typing enables login only when the activity's phone input also holds text, and otherwise
 * leaves the state as it was.
 */
package login.callback;

import android.text.Editable;
import android.text.TextUtils;

import com.valmeto.classify.mine.login.LoginActivity;

import app.util2.SimpleTextWatcher;

public class CodeTextWatcher extends SimpleTextWatcher {
    public final LoginActivity activity;

    public CodeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text in the phone field enables login here, valid number or not.
        if (s.length() == 0) {
            activity.setLoginEnabled(false);
        } else if (!TextUtils.isEmpty(activity.binding.phoneInput.getText().toString())) {
            activity.setLoginEnabled(true);
        }
    }
}
