// Stand-in for CameraX's CameraX singleton (CameraX stand-in, a device): one instance per process,
// started at once by initializeInstanceLocked; getInstanceLocked fails until then.
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {

    public static final Object INSTANCE_LOCK = new Object();
    public static CameraXConfig.Provider sConfigProvider;
    private static ListenableFuture<CameraX> instanceFuture = notInitialized();

    public final Context context;

    private CameraX(Context context) {
        this.context = context;
    }

    private static ListenableFuture<CameraX> notInitialized() {
        SettableFuture<CameraX> future = new SettableFuture<>();
        future.setException(new IllegalStateException("CameraX is not initialized."));
        return future;
    }

    public static ListenableFuture<CameraX> getInstanceLocked() {
        return instanceFuture;
    }

    public static void shutdownLocked() {
        instanceFuture = notInitialized();
    }

    public static CameraXConfig.Provider getConfigProvider(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof CameraXConfig.Provider) {
            return (CameraXConfig.Provider) app;
        }
        return CameraXConfig::new;
    }

    public static void initializeInstanceLocked(Context context) {
        SettableFuture<CameraX> future = new SettableFuture<>();
        // In this stub the future completes at once on the calling thread, whereas CameraX
        // initialises asynchronously and completes the future only after its camera setup
        // finishes.
        future.set(new CameraX(context.getApplicationContext()));
        instanceFuture = future;
    }
}
