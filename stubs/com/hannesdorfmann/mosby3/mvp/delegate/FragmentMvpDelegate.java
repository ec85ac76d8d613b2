// Stand-in for Mosby 3's FragmentMvpDelegate (Mosby is not served here): the type MvpFragment keeps
// its delegate under; FragmentMvpDelegateImpl is the implementation.
package com.hannesdorfmann.mosby3.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {
}
