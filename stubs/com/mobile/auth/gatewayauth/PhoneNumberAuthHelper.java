// Stand-in for the phone-number auth SDK's PhoneNumberAuthHelper (one-key login). The SIM's own
// number comes from TelephonyManager; the auth page is a plain dialog showing it masked, with the
// login button and the views the app registered. The token it hands out is "gw-" + the number in
// Base64, which the app's server stand-in reads back.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_USER_CANCEL = "700000";

    private final Context context;
    private TokenResultListener listener;
    private final Map<String, AuthRegisterViewConfig> views = new LinkedHashMap<>();
    private Dialog authPage;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        views.put(id, config);
    }

    /** The SIM's number, or null when there is none or it may not be read. */
    private String simNumber() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = manager.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String vendor() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimOperatorName();
    }

    /**
     * The timeout is not used: the answer comes at once, on the calling thread, from whether the
     * SIM's number can be read, where the SDK pre-fetches the number from the carrier's network
     * within that time.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        if (simNumber() == null) {
            preLoginListener.onTokenFailed(vendor(), TokenRet.toJson(CODE_NO_SIM, "未检测到sim卡", null));
        } else {
            preLoginListener.onTokenSuccess(vendor());
        }
    }

    /**
     * The timeout is ignored here as well, and no carrier request is made: the token is built on
     * the device when login is tapped, where the SDK fetches it from the carrier.
     */
    public void getLoginToken(Context pageContext, int timeout) {
        final String number = simNumber();
        if (number == null) {
            if (listener != null) listener.onTokenFailed(TokenRet.toJson(CODE_NO_SIM, "未检测到sim卡", null));
            return;
        }
        authPage = new Dialog(pageContext);
        LinearLayout page = new LinearLayout(pageContext);
        page.setOrientation(LinearLayout.VERTICAL);
        for (final AuthRegisterViewConfig config : views.values()) {
            if (config.view.getParent() != null) ((ViewGroup) config.view.getParent()).removeView(config.view);
            config.view.setOnClickListener(v -> config.customInterface.onClick(v.getContext()));
            page.addView(config.view);
        }
        TextView numberView = new TextView(pageContext);
        numberView.setText(number.length() == 11 ? number.substring(0, 3) + "****" + number.substring(7) : number);
        page.addView(numberView);
        Button login = new Button(pageContext);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> {
            String token = "gw-" + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            if (listener != null) listener.onTokenSuccess(TokenRet.toJson(CODE_SUCCESS, "获取token成功", token));
        });
        page.addView(login);
        authPage.setContentView(page);
        authPage.setOnCancelListener(d -> {
            if (listener != null) listener.onTokenFailed(TokenRet.toJson(CODE_USER_CANCEL, "用户取消登录", null));
        });
        authPage.show();
        if (listener != null) listener.onTokenSuccess(TokenRet.toJson(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
    }

    public void quitLoginPage() {
        if (authPage != null) authPage.dismiss();
        authPage = null;
    }
}
