// Stand-in for CameraX's ChainingListenableFuture (CameraX stand-in): run as the input's listener,
// it transforms the input's value and completes its delegate (FutureChain's mDelegate) with the result.
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

public class ChainingListenableFuture<I, O> implements ListenableFuture<O>, Runnable {

    public final SettableFuture<O> mDelegate = new SettableFuture<>();
    private final TransformFunction function;
    private final ListenableFuture<I> input;

    public ChainingListenableFuture(TransformFunction function, ListenableFuture<I> input) {
        this.function = function;
        this.input = input;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        try {
            // Here the function's result becomes the value directly, whereas CameraX's version
            // gets a future from its AsyncFunction and completes only when that future does.
            mDelegate.set((O) function.apply(input.get()));
        } catch (ExecutionException e) {
            mDelegate.setException(e.getCause());
        } catch (Exception e) {
            mDelegate.setException(e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        mDelegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return mDelegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return mDelegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return mDelegate.isDone();
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        return mDelegate.get();
    }

    @Override
    public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return mDelegate.get(timeout, unit);
    }
}
