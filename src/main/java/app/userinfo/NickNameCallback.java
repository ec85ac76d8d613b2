/*
 * Completes a nickname change on ModifyNickNameActivity. The loading view is hidden either way,
 * and errors are shown as a toast. An accepted reply saves the new name into the activity's user
 * info, announces it with a LoginResponse event and closes the screen.
 */
package app.userinfo;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.mine.userinfo.ModifyNickNameActivity;
import com.valmeto.lib.view.recylerview.LoadingView;

import event.LoginResponse;
import bus.EventSubject;
import com.yanzhenjie.nohttp.rest.Response;
import app.http.RequestManager;
import app.util2.ApiHelper;
import app.util2.DataProvider;
import utils.JsonUtils;

import java.util.Map;

public class NickNameCallback implements RequestManager.ResponseCallback<Map> {

  public final ModifyNickNameActivity activity;
  public final String nickName;

  public NickNameCallback(ModifyNickNameActivity activity, String nickName) {
    this.activity = activity;
    this.nickName = nickName;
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
      activity.userInfo.setNickName(nickName);
      activity.userStore.saveUserInfo(JsonUtils.toJson(activity.userInfo));
      ((EventSubject) DataProvider.getInstance().bus).post(new LoginResponse());
      activity.finish();
    }
  }
}
