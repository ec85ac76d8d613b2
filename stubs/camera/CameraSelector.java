// Stand-in for CameraX's CameraSelector (CameraX stand-in; the device has one camera per facing).
package camera;

import java.util.LinkedHashSet;

import cameraimpl.LensFacingCameraFilter;

public class CameraSelector {

    public final LinkedHashSet<LensFacingCameraFilter> filters;

    public CameraSelector(LinkedHashSet<LensFacingCameraFilter> filters) {
        this.filters = filters;
    }
}
