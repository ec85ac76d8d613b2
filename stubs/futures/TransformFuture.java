// Stand-in for CameraX's ChainingListenableFuture (CameraX stand-in): run as the input's listener,
// it transforms the input's value and completes its delegate with the result.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import concurrent.ListenableFuture;

public class TransformFuture<I, O> implements ListenableFuture<O>, Runnable {

    public final SettableFuture<O> delegate = new SettableFuture<>();
    private final TransformFunction function;
    private final ListenableFuture<I> input;

    public TransformFuture(TransformFunction function, ListenableFuture<I> input) {
        this.function = function;
        this.input = input;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        try {
            delegate.set((O) function.apply(input.get()));
        } catch (ExecutionException e) {
            delegate.setException(e.getCause());
        } catch (Exception e) {
            delegate.setException(e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
