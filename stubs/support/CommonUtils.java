// Stand-in for the CameraX helpers the camera screen inlines (androidx.core Preconditions and
// CameraXExecutors.directExecutor; not served here), under the name the code uses. Its view lookup
// was joined to ViewBindings.
package support;

import java.util.concurrent.Executor;

public final class CommonUtils {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
