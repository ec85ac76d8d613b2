/*
 * Only logs the outcome of the gateway pre-fetch of the phone number, with the result text on
 * failure and the vendor on success. It keeps no activity reference and changes no UI.
 */
package login.callback;

import com.valmeto.classify.mine.login.LoginActivity;
import com.mobile.auth.gatewayauth.PreLoginResultListener;

import app.common.StringUtils;

public class PreLoginListener implements PreLoginResultListener {

    public PreLoginListener(LoginActivity activity) {
    }

    @Override
    public void onTokenFailed(String vendor, String result) {
        com.blankj.utilcode.util.LogUtils.d(StringUtils.concat("预取号失败：", result));
    }

    @Override
    public void onTokenSuccess(String vendor) {
        com.blankj.utilcode.util.LogUtils.d(StringUtils.concat("预取号成功：", vendor));
    }
}
