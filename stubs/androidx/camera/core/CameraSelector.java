// Stand-in for CameraX's CameraSelector (CameraX stand-in; the device has one camera per facing).
package androidx.camera.core;

import java.util.LinkedHashSet;

import androidx.camera.core.impl.LensFacingCameraFilter;

public class CameraSelector {

    public final LinkedHashSet<LensFacingCameraFilter> filters;

    public CameraSelector(LinkedHashSet<LensFacingCameraFilter> filters) {
        this.filters = filters;
    }
}
