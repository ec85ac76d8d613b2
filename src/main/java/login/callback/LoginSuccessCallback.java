/*
 * Receives a login result, shows a short success toast only when UserSession reports a logged-in
 * state, and then finishes the login activity.
 */
package login.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.mine.login.LoginActivity;

import callback.ResultCallback;
import event.LoginResponse;
import app.util2.UserSession;

public class LoginSuccessCallback implements ResultCallback {
    public final LoginActivity activity;

    public LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        LoginResponse loginResponse = (LoginResponse) response;
        if (UserSession.getInstance().isLoggedIn()) {
            ToastUtils.showShort("登录成功");
        }

        // The activity is finished whether or not the session is logged in.
        activity.finish();
    }
}
