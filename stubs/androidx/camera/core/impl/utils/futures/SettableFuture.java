// Part of the CameraX stand-in, for the futures CameraX completes through its completers (CameraX
// has no class of this name): completed once with a value or a failure, then runs its listeners.
package androidx.camera.core.impl.utils.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableFuture<V> implements ListenableFuture<V> {

    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private V value;
    private Throwable failure;

    public void set(V value) {
        complete(value, null);
    }

    public void setException(Throwable failure) {
        complete(null, failure);
    }

    private void complete(V value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (isDone()) return;
            this.value = value;
            this.failure = failure;
            done.countDown();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) listener.run();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!isDone()) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation is refused here, because cancel always returns false and the future stays
        // incomplete, whereas a future from CameraX's CallbackToFutureAdapter can be cancelled.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return get();
    }
}
