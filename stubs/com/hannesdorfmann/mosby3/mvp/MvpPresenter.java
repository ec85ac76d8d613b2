// Stand-in for Mosby 3's MvpPresenter (Mosby is not served here).
package com.hannesdorfmann.mosby3.mvp;

public interface MvpPresenter<V extends MvpView> {
    void detachView();

    void attachView(V view);

    void destroy();
}
