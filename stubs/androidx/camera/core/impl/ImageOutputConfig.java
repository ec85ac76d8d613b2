// Stand-in for CameraX's ImageOutputConfig option keys (CameraX stand-in).
package androidx.camera.core.impl;

import android.util.Size;

public interface ImageOutputConfig {

    Config.Option<Integer> OPTION_TARGET_ASPECT_RATIO = new Config.Option<>("camerax.core.imageOutput.targetAspectRatio");
    Config.Option<Size> OPTION_TARGET_RESOLUTION = new Config.Option<>("camerax.core.imageOutput.targetResolution");
}
