// Stand-in for CameraX's LensFacingCameraFilter (CameraX stand-in): picks the camera by lens facing
// (0 front, 1 back).
package androidx.camera.core.impl;

public class LensFacingCameraFilter {

    public final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
