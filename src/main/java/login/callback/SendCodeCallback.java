/*
 * Handles the reply to a request for an SMS code. Both paths re-enable the send-code button and
 * hide the loading view, and errors toast the message. When ApiHelper.handleResponse accepts the
 * reply, it disables the button again and starts a 60-second SmsCountdownTimer kept in
 * activity.countDownTimer, so PhoneTextWatcher keeps the button disabled until the timer ends.
 */
package login.callback;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.mine.login.LoginActivity;
import com.valmeto.lib.view.recylerview.LoadingView;

import java.util.Map;

import app.http.RequestManager;
import com.yanzhenjie.nohttp.rest.Response;
import app.util2.ApiHelper;

public class SendCodeCallback implements RequestManager.ResponseCallback<Map> {
    public final LoginActivity activity;

    public SendCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        activity.binding.sendCodeButton.setEnabled(true);
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onSuccess(Response<Map> response) {
        activity.binding.sendCodeButton.setEnabled(true);
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);

        if (ApiHelper.handleResponse(response.get())) {
            ToastUtils.showShort("验证码已发送");
            activity.binding.sendCodeButton.setEnabled(false);
            // 60000 ms in total with a tick every 1000 ms; onTick updates the button label once
            // per second.
            activity.countDownTimer = new SmsCountdownTimer(activity, 60000, 1000);
            activity.countDownTimer.start();
        }
    }
}
