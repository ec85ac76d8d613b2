package callback;

import rx.functions.Action1;

/**
 * A bus subscriber: each event reaches onResult.
 */
public interface ResultCallback<T> extends Action1<T> {

    void onResult(T result);

    @Override
    default void call(T t) {
        onResult(t);
    }
}
