/*
 * Handles the server reply to a gender update started by GenderCheckListener. The loading view is
 * hidden either way, errors are shown as a toast, and an accepted reply stores the new gender code
 * in the saved user info.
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

public class GenderCallback implements RequestManager.ResponseCallback<Map> {

  public final UserInfoActivity activity;
  public final int gender;

  public GenderCallback(UserInfoActivity activity, int gender) {
    this.activity = activity;
    this.gender = gender;
  }

  @Override
  public void onError(Throwable e) {
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    ToastUtils.showShort(e.getMessage());
  }

  @Override
  public void onSuccess(Response<Map> response) {
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.GONE);
    if (ApiHelper.handleResponse(response.get())) {
      UserInfoBean bean = activity.userStore.getUserInfo();
      // Only the stored JSON changes here, because the radio group that started the request
      // already shows the choice.
      bean.setGender(gender);
      activity.userStore.saveUserInfo(JsonUtils.toJson(bean));
    }
  }
}
