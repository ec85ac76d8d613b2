// Stand-in for CameraX's MutableOptionsBundle (CameraX stand-in): a map of camera options.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class MutableOptionsBundle implements Config {

    /**
     * This stub lacks CameraX's insertOption, so the map always stays empty.
     */
    private final Map<Option<?>, Object> options = new HashMap<>();

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }
}
