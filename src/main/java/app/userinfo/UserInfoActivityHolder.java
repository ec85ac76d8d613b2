/*
 * Calls refreshUserInfo on the held UserInfoActivity whenever it is handed a LoginResponse, the
 * event type NickNameCallback also posts.
 */
package app.userinfo;

import com.valmeto.classify.mine.userinfo.UserInfoActivity;

import callback.ResultCallback;
import event.LoginResponse;

public class UserInfoActivityHolder implements ResultCallback<LoginResponse> {

  public UserInfoActivityHolder(UserInfoActivity activity) {
    this.activity = activity;
  }

  public final UserInfoActivity activity;

  @Override
  public void onResult(LoginResponse result) {
    activity.refreshUserInfo();
  }
}
