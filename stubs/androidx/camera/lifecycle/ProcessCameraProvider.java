// Stand-in for CameraX's ProcessCameraProvider (CameraX stand-in, a device): binding opens the
// selected camera for the preview and the capture while the owner's lifecycle lasts.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import camera.CameraSelector;
import camera.Preview;
import cameracore.CameraX;
import cameracore.ImageCapture;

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
