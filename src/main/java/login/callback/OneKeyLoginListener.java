/*
 * Receives the gateway one-key login token result and turns it into an app login. On failure it
 * logs the raw response, may toast its message, then detaches the listener, hides the loading view
 * and closes the auth page. On success with code "600000" it closes the page, posts the token as a
 * JSON body to the one-key login endpoint and hands the reply to TokenLoginCallback, which stores
 * the session and hides the loading view.
 */
package login.callback;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.mine.login.LoginActivity;
import com.valmeto.lib.view.recylerview.LoadingView;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;

import app.common.StringUtils;
import api.ApiConstants;
import app.http.RequestManager;
import app.http.TokenJsonRequest;
import com.yanzhenjie.nohttp.RequestMethod;
import utils.JsonUtils;

public class OneKeyLoginListener implements TokenResultListener {
    public final LoginActivity activity;

    public OneKeyLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String responseString) {
        com.blankj.utilcode.util.LogUtils.d(StringUtils.concat("获取token失败：", responseString));
        TokenRet tokenRet = TokenRet.fromJson(responseString);
        // Every failure code other than "700000" shows the SDK message as a toast; "700000" closes
        // the page without one.
        if (!"700000".equals(tokenRet.getCode())) {
            ToastUtils.showShort(tokenRet.getMsg());
        }

        activity.authHelper.setAuthListener(null);
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
        activity.authHelper.quitLoginPage();
    }

    @Override
    public void onTokenSuccess(String responseString) {
        TokenRet tokenRet = TokenRet.fromJson(responseString);
        // Only this code leads to a server login; any other code reaching onTokenSuccess is
        // ignored and the page stays open.
        if ("600000".equals(tokenRet.getCode())) {
            com.blankj.utilcode.util.LogUtils.d("获取token成功");
            // The page is closed and the listener detached before the request is sent, so later
            // SDK callbacks no longer reach this object.
            activity.authHelper.quitLoginPage();
            activity.authHelper.setAuthListener(null);
            String token = tokenRet.getToken();
            // Exchange the gateway token for a session with the app's server
            TokenJsonRequest request = new TokenJsonRequest<>(activity, ApiConstants.oneKeyLogin, RequestMethod.POST);
            HashMap<String, Object> params = new HashMap<>();
            params.put("accessToken", token);
            params.put("sourceChannelsId", 19);
            request.setDefineRequestBody(JsonUtils.toJson(params), "application/json");
            RequestManager.getInstance().execute(activity, request, new TokenLoginCallback(activity));
        }
    }
}
