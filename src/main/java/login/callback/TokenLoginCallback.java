/*
 * Handles the server reply to the one-key login request posted by OneKeyLoginListener. Both paths
 * hide the loading view, and errors also show the exception message as a toast. When
 * ApiHelper.handleResponse accepts the reply, the token from its "data" map goes to UserSession.
 * The user id and phone are saved in its preferences under "userid" and "phone" before navigating
 * to the main screen.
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

public class TokenLoginCallback implements RequestManager.ResponseCallback<Map> {
    public final LoginActivity activity;

    public TokenLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showShort(error.getMessage());
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Response<Map> response) {
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
        Map result = response.get();

        // A rejected reply leaves the activity open; the auth page was already closed by
        // OneKeyLoginListener.
        if (ApiHelper.handleResponse(result)) {
            Map data = (Map) result.get("data");
            // A missing key becomes the text "null" through String.valueOf, not a null value.
            String token = String.valueOf(data.get("token"));
            String userId = String.valueOf(data.get("subsystemUserPrivateId"));
            String phone = String.valueOf(data.get("phone"));

            UserSession.getInstance().setToken(token);
            UserSession.getInstance().prefs.edit().putString(
                    "userid", userId).commit();
            UserSession.getInstance().prefs.edit().putString(
                    "phone", phone).commit();
            // Navigation runs only after both synchronous commits, so the stored values are in
            // place for the main screen.
            MainNavigator.navigateMain(activity);
        }
    }
}
