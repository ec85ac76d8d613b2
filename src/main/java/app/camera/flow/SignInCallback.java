/*
 * Handles the sign-in request's reply on the picture screen. Both outcomes first reset the screen
 * by re-enabling the camera button, hiding the loading view and closing the dialog. A successful
 * reply then picks the next screen from the numeric signInStatus in its data map.
 */
package app.camera.flow;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.R;
import com.valmeto.classify.camera.TakePictureActivity;

import app.http.RequestManager;
import app.route.RouteNavigator;
import app.util2.ApiHelper;

import com.yanzhenjie.nohttp.rest.Response;

import com.alibaba.android.arouter.launcher.ARouter;

import utils.JsonUtils;

import java.util.Map;

public class SignInCallback implements RequestManager.ResponseCallback<Map> {
    public final TakePictureActivity activity;

    public SignInCallback(TakePictureActivity takePictureActivity) {
        this.activity = takePictureActivity;
    }

    @Override
    public void onError(Throwable e) {
        // 8 is View.GONE; onError and onSuccess run the same reset, so the button is usable again
        // whatever the outcome.
        this.activity.binding.btnCamera.setEnabled(true);
        this.activity.binding.loadingView.setVisibility(8);
        TakePictureActivity.dismissDialog(this.activity);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onSuccess(Response<Map> httpResponse) {
        this.activity.binding.btnCamera.setEnabled(true);
        this.activity.binding.loadingView.setVisibility(8);
        TakePictureActivity.dismissDialog(this.activity);
        Map map = httpResponse.get();
        // Nothing further happens unless ApiHelper accepts the reply.
        if (ApiHelper.handleResponse(map)) {
            Map data = (Map) map.get("data");
            // The status arrives as a Double; a missing value throws here, and RequestManager's
            // RetryingCallback then passes that exception on to onError.
            double signInStatus = ((Double) data.get("signInStatus")).doubleValue();
            // For example, 0.0 and 1.0 open the success page with the data as JSON and the photo
            // path, 2.0 gives the repeat notice, and 3.0 falls through to bucket analysis.
            if (signInStatus == 1.0d || signInStatus == 0.0d) {
                String resultJson = JsonUtils.toJson(data);
                String absolutePath = this.activity.photoFile.getAbsolutePath();
                ARouter.getInstance().build("/android/taskSucceed/taskSucceed").withString("result", resultJson).withString("imgPath", absolutePath).withTransition(R.anim.scale_in, R.anim.scale_out).navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            } else if (signInStatus == 2.0d) {
                ToastUtils.showShort("今日已签到，无法重复完成");
                this.activity.finish();
            } else {
                RouteNavigator.navigateBucketAnalyse(JsonUtils.toJson(data), this.activity.photoFile.getAbsolutePath());
            }
        }
    }
}
