/*
 * Keeps the attached view only through a weak reference, so getView() and isViewAttached() report
 * null or false once detachView() clears it or the view is collected.
 */
package app.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.lang.ref.WeakReference;

public class PresenterHolder<V extends MvpView> implements BasePresenter<V> {

    public WeakReference<V> viewRef;

    /**
     * Clears the reference to the attached view.
     */
    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void attachView(V view) {
        // Each call replaces any earlier reference.
        viewRef = new WeakReference<V>(view);
    }

    @Deprecated
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Deprecated
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void destroy() {

    }
}
