/*
 * Runs two ways of logging in on one screen: phone number plus SMS code, and one-tap login with
 * the device's number through PhoneNumberAuthHelper. SMS requests go through post, which shows the
 * loading overlay and sends a JSON body with the callback that handles the reply. The one-tap path
 * pre-fetches the number when the page opens and asks for a token when tapped. A subscription to
 * LoginResponse events, made in onCreate, is released in onDestroy together with the timer and the
 * auth page.
 */
package com.valmeto.classify.mine.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.valmeto.lib.view.recylerview.LoadingView;

import java.util.HashMap;
import java.util.Map;

import api.ApiConstants;
import app.http.RequestManager;
import app.http.TokenJsonRequest;
import app.ui.BaseTitleActivity;
import app.util2.DataProvider;
import databinding.ActivityLoginBinding;
import databinding.LayoutLoadingBinding;
import event.LoginResponse;
import login.callback.AuthPageCloseListener;
import login.callback.LoginSuccessCallback;
import login.callback.OneKeyLoginListener;
import login.callback.CodeTextWatcher;
import login.callback.PhoneLoginCallback;
import login.callback.PhoneTextWatcher;
import login.callback.PreLoginListener;
import login.callback.PrivacyPolicySpan;
import login.callback.SendCodeCallback;
import login.callback.UserAgreementSpan;
import com.yanzhenjie.nohttp.RequestMethod;
import rx.Subscription;
import utils.JsonUtils;

/**
 * 登录：短信验证码登录和本机号码一键登录
 */
@Route(path = "/android/login/login")
public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Built in onCreate; each view this screen uses is read from it.
     */
    public ActivityLoginBinding binding;
    public LayoutLoadingBinding loadingBinding;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Null until something starts a countdown; onDestroy cancels it only when it is set.
     */
    public CountDownTimer countDownTimer;
    /**
     * The LoginResponse subscription; it must be unsubscribed in onDestroy.
     */
    public Subscription subscription;

    @Override
    public String getTitleText() {
        return "登录";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built before setContentView so its root can become the content view.
        binding = new ActivityLoginBinding(getLayoutInflater());
        loadingBinding = new LayoutLoadingBinding(binding.root);
        setContentView(binding.root);

        // Both inputs get watchers that receive the activity, so they can act on the screen as the
        // text changes.
        binding.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        binding.codeInput.addTextChangedListener(new CodeTextWatcher(this));
        binding.clearPhone.setOnClickListener(this);
        binding.sendCodeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.oneKeyLogin.setOnClickListener(this);

        // 登录即同意《用户服务协议》和《隐私政策》
        String agreement = "登录即同意《用户服务协议》和《隐私政策》";
        // The lengths 8 and 6 are the character counts of the two bracketed titles. Here userStart
        // is 5 and privacyStart is 14, so the spans cover 5 to 13 and 14 to 20 of the 20-character
        // text, and editing the text means changing these numbers too.
        SpannableString text = new SpannableString(agreement);
        int userStart = agreement.indexOf("《用户服务协议》");
        int privacyStart = agreement.indexOf("《隐私政策》");
        text.setSpan(new UserAgreementSpan(this), userStart, userStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new PrivacyPolicySpan(this), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementText.setText(text);
        // Without LinkMovementMethod, clicks on the spans would not reach them.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        // 一键登录：授权页带关闭按钮，进入页面时预取号
        authHelper = PhoneNumberAuthHelper.getInstance(this, null);
        TextView close = new TextView(this);
        close.setText("关闭");
        // The custom close view is registered under the key "close", and its handler gets the
        // activity.
        authHelper.addAuthRegistViewConfig("close", new AuthRegisterViewConfig.Builder()
                .setView(close)
                .setCustomInterface(new AuthPageCloseListener(this))
                .build());
        // Pre-fetches the number with a timeout argument of 5000, so a later one-tap request can
        // return faster.
        authHelper.accelerateLoginPage(5000, new PreLoginListener(this));

        subscription = DataProvider.getInstance().createQuery(LoginResponse.class)
                .subscribe(new LoginSuccessCallback(this));
    }

    /**
     * Public so code holding the activity can turn the login button on or off.
     */
    public void setLoginEnabled(boolean enabled) {
        binding.loginButton.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.clearPhone) {
            binding.phoneInput.setText("");
        } else if (view == binding.sendCodeButton) {
            // The button is disabled before the request goes out, which stops repeat sends while
            // it is in flight; SendCodeCallback is handed the activity to act on the result.
            binding.sendCodeButton.setEnabled(false);
            post(ApiConstants.SEND_CODE, new SendCodeCallback(this), "phone", binding.phoneInput.getText().toString());
        } else if (view == binding.loginButton) {
            // Sends the phone and code exactly as typed; the inputs are not checked here.
            post(ApiConstants.SMS_LOGIN, new PhoneLoginCallback(this), "phone", binding.phoneInput.getText().toString(),
                    "code", binding.codeInput.getText().toString());
        } else if (view == binding.oneKeyLogin) {
            ((LoadingView) loadingBinding.loadingView).setVisibility(View.VISIBLE);
            // The listener is set just before the token request, so the token result reaches it.
            authHelper.setAuthListener(new OneKeyLoginListener(this));
            authHelper.getLoginToken(this, 5000);
        }
    }

    /**
     * Shows loading and posts the key/value pairs as JSON.
     */
    public void post(String url, RequestManager.ResponseCallback<Map> callback, String... keyValues) {
        ((LoadingView) loadingBinding.loadingView).setVisibility(View.VISIBLE);
        // Shows the overlay first, then builds a POST whose JSON body pairs each even-index
        // argument with the value after it. For example, post(url, cb, "phone", p, "code", c)
        // sends {"phone": p, "code": c}. An odd argument count throws on the last key, and a
        // repeated key keeps its last value.
        TokenJsonRequest<Map> request = new TokenJsonRequest<>(this, url, RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        request.setDefineRequestBody(JsonUtils.toJson(params), "application/json");
        // The request runs through the shared RequestManager, with the activity passed to the call
        // along with the callback.
        RequestManager.getInstance().execute(this, request, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled only if one was created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The auth listener is cleared before the login page is quit.
        authHelper.setAuthListener(null);
        authHelper.quitLoginPage();
        // Unsubscribing stops LoginSuccessCallback from being called after the activity is gone.
        subscription.unsubscribe();
    }
}
