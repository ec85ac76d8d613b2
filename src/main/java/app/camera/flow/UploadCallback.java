/*
 * Handles the end of the photo upload to object storage under the given key. A failed upload
 * resets the screen, tells the user and logs whatever client or service details exist. A finished
 * upload turns the key into a public URL and posts it in a sign-in request, whose reply
 * SignInCallback handles. The loading state therefore stays on across both steps until one of them
 * ends.
 */
package app.camera.flow;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.blankj.utilcode.util.ToastUtils;
import com.valmeto.classify.camera.TakePictureActivity;

import java.util.HashMap;

import api.ApiConstants;

import app.http.RequestManager;
import app.http.TokenJsonRequest;

import com.yanzhenjie.nohttp.RequestMethod;

import utils.JsonUtils;

public class UploadCallback implements OSSCompletedCallback {
    public final TakePictureActivity activity;
    public final String objectKey;

    public UploadCallback(TakePictureActivity takePictureActivity, String objectKey) {
        this.activity = takePictureActivity;
        this.objectKey = objectKey;
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        this.activity.binding.btnCamera.setEnabled(true);
        this.activity.binding.loadingView.setVisibility(8);
        TakePictureActivity.dismissDialog(this.activity);
        ToastUtils.showShort("图片上传失败，请稍后再试");
        // Either exception may be null, so each is logged only when present.
        if (clientException != null) {
            clientException.printStackTrace();
            com.blankj.utilcode.util.LogUtils.d(clientException.toString());
        }
        if (serviceException != null) {
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        TakePictureActivity takePictureActivity = this.activity;
        // The URL is built from the bucket name and the same key that the upload used.
        String photoUrl = takePictureActivity.oss.presignPublicObjectURL("big-retrieve", this.objectKey);
        // TokenJsonRequest attaches the session token; the activity serves as the context and so
        // becomes the request's cancel tag.
        TokenJsonRequest tokenJsonRequest = new TokenJsonRequest(takePictureActivity, ApiConstants.SIGN_IN_URL, RequestMethod.POST);
        HashMap body = new HashMap();
        body.put("type", 2);
        body.put("sceneType", 1);
        // source is 1 when isSign is set and 2 otherwise; for example, isSign false sends 2.
        body.put("source", Integer.valueOf(takePictureActivity.isSign ? 1 : 2));
        body.put("url", photoUrl);
        tokenJsonRequest.setDefineRequestBody(JsonUtils.toJson(body), "application/json");
        // The reply goes to SignInCallback, which does the final reset of the button, loading view
        // and dialog.
        RequestManager.getInstance().execute(takePictureActivity, tokenJsonRequest, new SignInCallback(takePictureActivity));
    }
}
