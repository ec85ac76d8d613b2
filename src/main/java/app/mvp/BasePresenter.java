package app.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The presenter type the list fragments create; PresenterHolder is its implementation.
 */
public interface BasePresenter<V extends MvpView> extends MvpPresenter<V> {
}
