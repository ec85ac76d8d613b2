// Stand-in for the function inside CameraX's ProcessCameraProvider.getInstance (CameraX stand-in):
// turns the CameraX instance into its camera provider.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;

public final class CameraProviderFunction {

    public static final CameraProviderFunction INSTANCE = new CameraProviderFunction();

    public Object apply(Object cameraX) {
        return new ProcessCameraProvider((CameraX) cameraX);
    }
}
