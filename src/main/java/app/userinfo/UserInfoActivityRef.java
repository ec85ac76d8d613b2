/*
 * Holds a UserInfoActivity as an ActionListener and declares no behavior of its own.
 */
package app.userinfo;

import com.valmeto.classify.mine.userinfo.UserInfoActivity;

import listener.ActionListener;

public class UserInfoActivityRef implements ActionListener {

  public final UserInfoActivity activity;

  public UserInfoActivityRef(UserInfoActivity activity) {
    this.activity = activity;
  }


}
