// Stand-in for Guava's ListenableFuture (CameraX's AAR-side copy is not served here): a Future that
// runs listeners once it completes.
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {

    void addListener(Runnable listener, Executor executor);
}
