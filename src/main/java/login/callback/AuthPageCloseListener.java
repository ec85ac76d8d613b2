/*
 * Handles a click on a custom control of the gateway auth page by detaching the auth listener from
 * the activity's auth helper, hiding the loading view and closing the login page.
 */
package login.callback;

import android.content.Context;
import android.view.View;

import com.valmeto.classify.mine.login.LoginActivity;
import com.valmeto.lib.view.recylerview.LoadingView;
import com.mobile.auth.gatewayauth.CustomInterface;

public class AuthPageCloseListener implements CustomInterface {
    public final LoginActivity activity;

    public AuthPageCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Context context) {
        activity.authHelper.setAuthListener(null);
        ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
        activity.authHelper.quitLoginPage();
    }
}
