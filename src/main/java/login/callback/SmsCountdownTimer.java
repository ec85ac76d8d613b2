/*
 * A countdown that shows the remaining seconds on the send-code button. When it ends, it clears
 * activity.countDownTimer, re-enables the button and labels it 重新发送.
 */
package login.callback;

import android.os.CountDownTimer;

import com.valmeto.classify.mine.login.LoginActivity;

public class SmsCountdownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public SmsCountdownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Nulling the field lets PhoneTextWatcher enable the button again for valid numbers.
        activity.countDownTimer = null;
        activity.binding.sendCodeButton.setEnabled(true);
        activity.binding.sendCodeButton.setText("重新发送");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so adding 1 rounds up: 59500 ms shows "60s" and 500 ms shows
        // "1s".
        activity.binding.sendCodeButton.setText((millisUntilFinished / 1000 + 1) + "s");
    }
}
