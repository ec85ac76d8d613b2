/*
 * Sets up the camera for the picture screen once the camera provider future resolves. It builds a
 * preview that draws into the activity's preview view and an image capture use case stored on the
 * activity. It then binds both to the activity's lifecycle with a back-facing selector. Any
 * failure, from the future or from binding, is only logged at debug level, so the screen is left
 * without a camera and the user sees no error.
 */
package app.camera.flow;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.valmeto.classify.camera.TakePictureActivity;

import java.util.LinkedHashSet;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;

import androidx.camera.core.ImageCapture;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.MutableOptionsBundle;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraProviderTask implements Runnable {
    public final TakePictureActivity activity;
    public final ListenableFuture future;

    public CameraProviderTask(TakePictureActivity takePictureActivity, ListenableFuture listenableFuture) {
        this.activity = takePictureActivity;
        this.future = listenableFuture;
    }

    @Override
    public void run() {
        try {
            // get() blocks until the provider is ready, so this task belongs on an executor that
            // runs it after the future completes.
            ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) this.future.get();
            MutableOptionsBundle mutableOptionsBundle = MutableOptionsBundle.create();
            Preview.Builder builder = new Preview.Builder(mutableOptionsBundle);
            if (mutableOptionsBundle.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, null) != null
                    && mutableOptionsBundle.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            Preview preview = new Preview(builder.getUseCaseConfig());
            preview.setSurfaceProvider(this.activity.binding.previewView.getSurfaceProvider());
            // Stored on the activity before binding, so the activity later takes pictures with the
            // same instance that gets bound.
            this.activity.imageCapture = new ImageCapture.Builder(MutableOptionsBundle.create()).build();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            // Lens facing 1 is CameraX's back-facing constant, so only rear cameras pass this
            // filter.
            linkedHashSet.add(new LensFacingCameraFilter(1));
            CameraSelector cameraSelector = new CameraSelector(linkedHashSet);
            TakePictureActivity takePictureActivity = this.activity;
            // Binding to the activity's lifecycle starts and stops the camera with the activity,
            // with no separate release step here.
            processCameraProvider.bindToLifecycle(takePictureActivity, cameraSelector, preview, takePictureActivity.imageCapture);
        } catch (Exception e) {
            com.blankj.utilcode.util.LogUtils.d(e);
        }
    }
}
