/*
 * Reacts to a login result for the sign result screen by casting it to LoginResponse and then
 * asking the activity to show the user info; a result of any other type fails with
 * ClassCastException.
 */
package app.camera.flow;

import com.valmeto.classify.camera.SignResultActivity;

import callback.ResultCallback;

import event.LoginResponse;

public class SignResultCallback implements ResultCallback {
    public final SignResultActivity activity;

    public SignResultCallback(SignResultActivity signResultActivity) {
        this.activity = signResultActivity;
    }
    @Override
    public void onResult(Object result) {
        LoginResponse loginResponse = (LoginResponse) result;
        SignResultActivity signResultActivity = this.activity;
        signResultActivity.showUserInfo();
    }
}
