/*
 * Reacts to a login result for the picture screen by casting it to LoginResponse and then asking
 * the activity to show its sign days; a result of any other type fails the cast with
 * ClassCastException.
 */
package app.camera.flow;

import com.valmeto.classify.camera.TakePictureActivity;

import callback.ResultCallback;

import event.LoginResponse;

public class TakePictureCallback implements ResultCallback {
    public final TakePictureActivity activity;

    public TakePictureCallback(TakePictureActivity takePictureActivity) {
        this.activity = takePictureActivity;
    }

    @Override
    public void onResult(Object result) {
        LoginResponse loginResponse = (LoginResponse) result;
        TakePictureActivity takePictureActivity = this.activity;
        takePictureActivity.showSignDays();
    }
}
