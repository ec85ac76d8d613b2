// Stand-in for CameraX's CameraXConfig (CameraX stand-in): the options CameraX starts with.
package androidx.camera.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;

public class CameraXConfig implements Config {

    public static final Config.Option<Integer> OPTION_MIN_LOGGING_LEVEL = new Config.Option<>("camerax.core.appConfig.minimumLoggingLevel");

    /**
     * This map is never filled here, so lookups always give valueIfMissing, whereas CameraX's
     * Builder fills the options.
     */
    private final MutableOptionsBundle options = MutableOptionsBundle.create();

    @Override
    public <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        return options.retrieveOption(option, valueIfMissing);
    }

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
