/*
 * Finishes a logout for UserInfoActivity once the server accepts it. Local user data and the token
 * are cleared, logout and account-changed events go out on the shared bus, and the screen closes.
 */
package app.userinfo;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.mine.userinfo.UserInfoActivity;
import com.valmeto.lib.view.recylerview.LoadingView;

import event.AccountChangedEvent;
import event.LogoutEvent;
import bus.EventSubject;
import com.yanzhenjie.nohttp.rest.Response;
import app.http.RequestManager;
import app.util2.ApiHelper;
import app.util2.DataProvider;

import java.util.Map;

public class LogoutCallback implements RequestManager.ResponseCallback<Map> {

  public final UserInfoActivity activity;

  public LogoutCallback(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Throwable e) {
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    // Failures are only logged, so the loading view disappears with no message and the local
    // session is left as it was.
    com.blankj.utilcode.util.LogUtils.d(e);
  }

  @Override
  public void onSuccess(Response<Map> response) {
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    if (ApiHelper.handleResponse(response.get())) {
      // The store and token are cleared before either event is posted.
      activity.userStore.clear();
      activity.userStore.setToken("");
      ((EventSubject) DataProvider.getInstance().bus).post(new LogoutEvent());
      ((EventSubject) DataProvider.getInstance().bus).post(new AccountChangedEvent());
      ToastUtils.showShort("账号已退出");
      activity.finish();
    }
  }
}
