// Stand-in for AndroidX Lifecycle's LiveData (an AAR not served here): values reach observers
// on the main thread while their owner is at least STARTED; observers go with the owner's DESTROYED.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final List<Wrapper> observers = new ArrayList<>();
    private Object data = NOT_SET;
    private int version;

    private class Wrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        Wrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean active() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @SuppressWarnings("unchecked")
        void dispatch() {
            if (active() && lastVersion < version && data != NOT_SET) {
                lastVersion = version;
                observer.onChanged((T) data);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else {
                dispatch();
            }
        }
    }

    /**
     * Every call adds a wrapper, so an observer may register twice; AndroidX ignores a repeat with
     * the same owner and throws for another owner.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Wrapper wrapper = new Wrapper(owner, observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
        wrapper.dispatch();
    }

    public void observeForever(Observer<? super T> observer) {
        Wrapper wrapper = new Wrapper(null, observer);
        observers.add(wrapper);
        wrapper.dispatch();
    }

    public void removeObserver(Observer<? super T> observer) {
        for (Wrapper wrapper : new ArrayList<>(observers)) {
            if (wrapper.observer == observer) {
                observers.remove(wrapper);
                if (wrapper.owner != null) {
                    wrapper.owner.getLifecycle().removeObserver(wrapper);
                }
            }
        }
    }

    /**
     * There is no main-thread check; AndroidX throws when setValue runs off the main thread.
     */
    protected void setValue(T value) {
        data = value;
        version++;
        for (Wrapper wrapper : new ArrayList<>(observers)) {
            wrapper.dispatch();
        }
    }

    /**
     * Each post is delivered on its own; AndroidX delivers only the latest pending value.
     */
    protected void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    public boolean hasActiveObservers() {
        for (Wrapper wrapper : observers) {
            if (wrapper.active()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }
}
