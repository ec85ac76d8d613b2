/*
 * Turns a change of the checked gender radio button into a POST of the new gender code and shows
 * the loading view while the request runs. It passes the same code to GenderCallback, so the
 * stored user info matches what the server was sent.
 */
package app.userinfo;

import android.view.View;
import android.widget.RadioGroup;

import com.valmeto.classify.R;
import com.valmeto.classify.mine.userinfo.UserInfoActivity;
import com.valmeto.lib.view.recylerview.LoadingView;

import java.util.HashMap;
import java.util.Map;

import api.ApiConstants;
import com.yanzhenjie.nohttp.RequestMethod;
import app.http.RequestManager;
import app.http.TokenJsonRequest;
import utils.JsonUtils;

public class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {

  public final UserInfoActivity activity;

  public GenderCheckListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // Male maps to 1 and female to 2. Any other id, such as the one reported when the group is
    // cleared, leaves 0.
    int sex = 0;
    if (checkedId == R.id.radioButton_male) {
      sex = 1;
    } else if (checkedId == R.id.radioButton_female) {
      sex = 2;
    }
    UserInfoActivity activity = GenderCheckListener.this.activity;
    ((LoadingView) activity.loadingBinding.loadingView).setVisibility(View.VISIBLE);
    TokenJsonRequest request =
        new TokenJsonRequest(activity, ApiConstants.UPDATE_USER_INFO, RequestMethod.POST);
    Map params = new HashMap();
    params.put("gender", sex);
    // The body is the JSON form of a one-entry map; for female, gender is 2.
    request.setDefineRequestBody(JsonUtils.toJson(params), "application/json");
    RequestManager.getInstance().execute(activity, request, new GenderCallback(activity, sex));
  }
}
