/*
 * A clickable text span that opens the user agreement URL in the app's web view route under the
 * title 用户服务协议. The activity argument is ignored.
 */
package login.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valmeto.classify.mine.login.LoginActivity;

import config.PrivacyPolicyUrls;
import app.route.RouteNavigator;

public class UserAgreementSpan extends ClickableSpan {
    public UserAgreementSpan(LoginActivity activity) {
    }

    @Override
    public void onClick(View widget) {
        RouteNavigator.navigateWebView(PrivacyPolicyUrls.userAgreement, "用户服务协议");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps ClickableSpan's default link colour but drops the underline.
        ds.setUnderlineText(false);
    }
}
