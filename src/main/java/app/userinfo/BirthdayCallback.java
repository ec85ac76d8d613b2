/*
 * Handles the server reply to a birthday update for UserInfoActivity. Either outcome hides the
 * loading view, and an error shows its message as a toast. A success that ApiHelper.handleResponse
 * accepts writes the new birthday into the stored user info and onto the screen.
 */
package app.userinfo;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.bean.UserInfoBean;
import com.valmeto.classify.mine.userinfo.UserInfoActivity;
import com.valmeto.lib.view.recylerview.LoadingView;

import com.yanzhenjie.nohttp.rest.Response;
import app.http.RequestManager;
import app.util2.ApiHelper;
import utils.JsonUtils;

import java.util.Map;

public class BirthdayCallback implements RequestManager.ResponseCallback<Map> {

  public final UserInfoActivity activity;
  public final String birthday;

  public BirthdayCallback(UserInfoActivity activity, String birthday) {
    this.activity = activity;
    this.birthday = birthday;
  }

  @Override
  public void onError(Throwable e) {
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    ToastUtils.showShort(e.getMessage());
  }

  @Override
  public void onSuccess(Response<Map> response) {
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    // Nothing local changes unless handleResponse accepts the body, so the stored bean and
    // birthdayText stay in step with the server.
    if (ApiHelper.handleResponse(response.get())) {
      UserInfoBean bean = activity.userStore.getUserInfo();
      bean.setBirthday(birthday);
      activity.userStore.saveUserInfo(JsonUtils.toJson(bean));
      activity.binding.birthdayText.setText(birthday);
    }
  }
}
