/*
 * Shared click handler that opens the lottery page in a full-screen web view only when
 * ApiHelper.checkLogin() returns true; otherwise the click does nothing.
 */
package app.signin;

import android.view.View;

import app.route.RouteNavigator;
import app.util2.ApiHelper;

import com.valmeto.classify.sign_in.view.ui.SignCalendarActivity;

import config.PrivacyPolicyUrls;

public final class FreeLotteryClickListener implements View.OnClickListener {
    /**
     * One instance serves every view because the listener holds no state.
     */
    public static final FreeLotteryClickListener INSTANCE = new FreeLotteryClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (ApiHelper.checkLogin()) {
            RouteNavigator.navigateFullScreenWebView(PrivacyPolicyUrls.LOTTERY_URL, "免费抽大奖");
        }
    }
}
