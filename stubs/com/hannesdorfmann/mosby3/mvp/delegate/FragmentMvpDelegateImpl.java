// Stand-in for Mosby 3's FragmentMvpDelegateImpl (Mosby is not served here): holds the fragment's
// presenter settings and makes, finds and caches its presenter.
package com.hannesdorfmann.mosby3.mvp.delegate;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.PresenterManager;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.UUID;

/**
 * Unlike Mosby's delegate, this stub has no lifecycle methods, so nothing here attaches or
 * detaches the view, restores a cached presenter or destroys one, and onViewCreatedCalled is never
 * set.
 */
public class FragmentMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>>
        implements FragmentMvpDelegate<V, P> {
    public final MvpDelegateCallback<V, P> delegateCallback;
    public final Fragment fragment;
    public final boolean keepPresenterInstanceDuringScreenOrientationChanges;
    public final boolean keepPresenterOnBackstack;
    public boolean onViewCreatedCalled;
    public String mosbyViewId;

    public FragmentMvpDelegateImpl(Fragment fragment, MvpDelegateCallback<V, P> delegateCallback,
            boolean keepPresenterDuringScreenOrientationChange, boolean keepPresenterOnBackstack) {
        if (delegateCallback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }
        if (fragment == null) {
            throw new NullPointerException("Fragment is null!");
        }
        this.delegateCallback = delegateCallback;
        this.fragment = fragment;
        keepPresenterInstanceDuringScreenOrientationChanges =
                keepPresenterDuringScreenOrientationChange;
        this.keepPresenterOnBackstack = keepPresenterOnBackstack;
    }

    /** Creates the presenter and, when it is kept across orientation changes, caches it under a new view id. */
    public P createViewIdAndCreatePresenter() {
        P presenter = delegateCallback.createPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter returned from createPresenter() is null.");
        }
        if (keepPresenterInstanceDuringScreenOrientationChanges) {
            mosbyViewId = UUID.randomUUID().toString();
            PresenterManager.putPresenter(getActivity(), mosbyViewId, presenter);
        }
        return presenter;
    }

    public Activity getActivity() {
        Activity activity = fragment.requireActivity();
        if (activity == null) {
            throw new NullPointerException("Activity returned by the fragment is null. Fragment is " + fragment);
        }
        return activity;
    }

    public V getMvpView() {
        V view = delegateCallback.getMvpView();
        if (view == null) {
            throw new NullPointerException("View returned from getMvpView() is null");
        }
        return view;
    }

    public P getPresenter() {
        P presenter = delegateCallback.getPresenter();
        if (presenter == null) {
            throw new NullPointerException("Presenter returned from getPresenter() is null");
        }
        return presenter;
    }
}
