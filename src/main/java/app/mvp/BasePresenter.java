package app.mvp;

/**
 * The presenter type the list fragments create; PresenterHolder is its implementation.
 */
public interface BasePresenter<V extends p7.b_2> extends p7.a_2<V> {
}
