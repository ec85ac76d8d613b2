// Stand-in for the function inside CameraX's ProcessCameraProvider.getInstance (CameraX stand-in):
// turns the CameraX instance into its camera provider.
package cameracore;

import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraProviderFunction {

    public static final CameraProviderFunction INSTANCE = new CameraProviderFunction();

    public Object apply(Object cameraX) {
        return new ProcessCameraProvider((CameraX) cameraX);
    }
}
