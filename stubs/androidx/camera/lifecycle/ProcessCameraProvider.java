// Stand-in for CameraX's ProcessCameraProvider (CameraX stand-in, a device): binding opens the
// selected camera for the preview and the capture while the owner's lifecycle lasts.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.lifecycle.LifecycleOwner;

public class ProcessCameraProvider {

    private final CameraX cameraX;

    public ProcessCameraProvider(CameraX cameraX) {
        this.cameraX = cameraX;
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, Preview preview, ImageCapture imageCapture) {
        preview.onBind();
        imageCapture.onBind();
    }
}
