package app.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.ActivityScopedCache;
import com.hannesdorfmann.mosby3.PresenterManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

import java.util.Objects;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpDelegateCallback<V, P>, MvpView {

    public P presenter;
    public FragmentMvpDelegate<V, P> mvpDelegate;

    public FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<>(this, this, true, true);
        }
        return mvpDelegate;
    }

    @Override
    @Deprecated
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMvpDelegateImpl delegate = (FragmentMvpDelegateImpl) getMvpDelegate();
        MvpPresenter restoredPresenter;
        // Only with saved state and keepPresenterInstanceDuringScreenOrientationChanges is a cached
        // presenter looked up; every other path uses createViewIdAndCreatePresenter().
        if (savedInstanceState != null && delegate.keepPresenterInstanceDuringScreenOrientationChanges) {
            // Assigns mosbyViewId from the id onSaveInstanceState() saved, so the same id is reused
            // when saving again and when removing the cache entry.
            if ((delegate.mosbyViewId = savedInstanceState.getString("com.example.mosby3.fragment.mvp.id")) != null) {
                // reuse the presenter kept for this view id, if any
                Activity activity = delegate.getActivity();
                String viewId = delegate.mosbyViewId;
                Objects.requireNonNull(viewId, "View id is null");
                ActivityScopedCache scopedCache = PresenterManager.getActivityScope(activity);
                restoredPresenter = null;
                if (scopedCache != null) {
                    ActivityScopedCache.PresenterHolder holder = scopedCache.presenterMap.get(viewId);
                    if (holder != null) {
                        restoredPresenter = holder.presenter;
                    }
                }
                // An id with no cached entry also falls back to a new presenter.
                if (restoredPresenter == null) {
                    restoredPresenter = delegate.createViewIdAndCreatePresenter();
                }
            } else {
                restoredPresenter = delegate.createViewIdAndCreatePresenter();
            }
        } else {
            restoredPresenter = delegate.createViewIdAndCreatePresenter();
        }
        ((MvpFragment) delegate.delegateCallback).presenter = restoredPresenter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentMvpDelegateImpl delegate = (FragmentMvpDelegateImpl) getMvpDelegate();
        // The id is written only when a keep flag is set. Otherwise no id survives and onCreate()
        // builds a fresh presenter.
        if ((delegate.keepPresenterInstanceDuringScreenOrientationChanges || delegate.keepPresenterOnBackstack) && outState != null) {
            outState.putString("com.example.mosby3.fragment.mvp.id", delegate.mosbyViewId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentMvpDelegateImpl delegate = (FragmentMvpDelegateImpl) getMvpDelegate();
        // True only between onViewCreated() and onDestroyView(); throws when no view was created.
        if (!delegate.onViewCreatedCalled) {
            throw new IllegalStateException("It seems that you are using "
                    + delegate.delegateCallback.getClass().getCanonicalName()
                    + " as headless (UI less) fragment (because onViewCreated() has not been called or maybe delegation misses that part). Having a Presenter without a View (UI) doesn't make sense. Simply use an usual fragment instead of an MvpFragment if you want to use a UI less Fragment");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // makes sure the delegate exists
        getMvpDelegate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentMvpDelegateImpl delegate = (FragmentMvpDelegateImpl) getMvpDelegate();
        delegate.onViewCreatedCalled = false;
        delegate.getPresenter().detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentMvpDelegateImpl delegate = (FragmentMvpDelegateImpl) getMvpDelegate();
        Activity activity = delegate.getActivity();
        Fragment fragment = delegate.fragment;
        // decide whether the presenter is kept
        boolean retain = delegate.keepPresenterInstanceDuringScreenOrientationChanges;
        // During a configuration change that value stands. A finishing activity never retains.
        // Otherwise retention follows !fragment.mRemoving.
        if (!activity.isChangingConfigurations()) {
            if (activity.isFinishing()) {
                retain = false;
            } else {
                retain = !fragment.mRemoving;
            }
        }
        MvpPresenter activePresenter = delegate.getPresenter();
        if (!retain) {
            activePresenter.destroy();
        }
        // Removing the entry after destroy() means a later restore under this id builds a new
        // presenter instead of the destroyed one.
        if (!retain) {
            String viewId = delegate.mosbyViewId;
            if (viewId != null) {
                ActivityScopedCache scopedCache = PresenterManager.getActivityScope(activity);
                if (scopedCache != null) {
                    scopedCache.presenterMap.remove(viewId);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentMvpDelegateImpl delegate = (FragmentMvpDelegateImpl) getMvpDelegate();
        // The view is attached first, so onViewCreatedCalled stays false if attaching throws.
        delegate.getPresenter().attachView(delegate.getMvpView());
        delegate.onViewCreatedCalled = true;
    }


}
