// Stand-in for CameraX's androidx.camera.core.impl.Config (CameraX stand-in): options read by key.
package androidx.camera.core.impl;

public interface Config {

    <T> T retrieveOption(Option<T> option, T valueIfMissing);

    final class Option<T> {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }
}
