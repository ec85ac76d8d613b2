// Stand-in for CameraX's Preview use case (CameraX stand-in): once bound it asks its surface
// provider to show the camera's frames.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;

public class Preview {

    public interface SurfaceProvider {
        void onSurfaceRequested();
    }

    private final MutableOptionsBundle config;
    private SurfaceProvider surfaceProvider;
    private boolean bound;

    public Preview(MutableOptionsBundle config) {
        this.config = config;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (bound && surfaceProvider != null) surfaceProvider.onSurfaceRequested();
    }

    /** Called by the camera provider when the preview is bound to a camera. */
    public void onBind() {
        bound = true;
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested();
    }

    public static class Builder {
        private final MutableOptionsBundle config;

        public Builder(MutableOptionsBundle config) {
            this.config = config;
        }

        public MutableOptionsBundle getUseCaseConfig() {
            return config;
        }
    }
}
