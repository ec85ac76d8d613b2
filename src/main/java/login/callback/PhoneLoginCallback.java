/*
 * Handles the server reply to a phone-and-code login request. Both paths first hide the loading
 * view, and errors show the exception message as a toast. A reply that ApiHelper.handleResponse
 * accepts supplies a token, user id and phone from its "data" map. These are saved to UserSession
 * and its preferences before the app moves to the main screen.
 */
package login.callback;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.mine.login.LoginActivity;
import com.valmeto.lib.view.recylerview.LoadingView;

import java.util.Map;

import app.config.MainNavigator;
import app.http.RequestManager;
import com.yanzhenjie.nohttp.rest.Response;
import app.util2.ApiHelper;
import app.util2.UserSession;

public class PhoneLoginCallback implements RequestManager.ResponseCallback<Map> {
    public final LoginActivity activity;

    public PhoneLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onSuccess(Response<Map> response) {
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
        Map result = response.get();
        // A rejected reply leaves the user on the login screen with the loading view already
        // hidden.
        if (ApiHelper.handleResponse(result)) {
            Map data = (Map) result.get("data");
            // String.valueOf turns a missing key into the text "null" rather than null, so that
            // text can be stored.
            String token = String.valueOf(data.get("token"));
            String userId = String.valueOf(data.get("subsystemUserPrivateId"));
            String phone = String.valueOf(data.get("phone"));

            UserSession.getInstance().setToken(token);
            // Each commit is a separate synchronous write, so both values are on disk before
            // navigateMain runs.
            UserSession.getInstance().prefs.edit().putString("userid", userId).commit();
            UserSession.getInstance().prefs.edit().putString("phone", phone).commit();
            MainNavigator.navigateMain(activity);
        }
    }
}
