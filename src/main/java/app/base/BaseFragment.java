package app.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import app.mvp.MvpFragment;

/**
 * @Description 基础Fragment：创建Presenter，显示加载状态
 */
public abstract class BaseFragment<V extends BaseView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    @Override
    public abstract P createPresenter();

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public V getMvpView() {
        return (V) this;
    }

    /**
     * A pull already shows the refresh indicator; any other load turns it on.
     */
    public void showLoading(boolean refresh) {
        if (!refresh && mView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) mView).setRefreshing(true);
        }
    }

    public void loadComplete() {
        refreshEmptyState();
    }

    /**
     * The request layer has already told the user what failed; the page shows what it holds.
     */
    public void showError(Throwable t, boolean refresh) {
        refreshEmptyState();
    }

    /**
     * Called after each load; subclasses show or hide what depends on having data.
     */
    public void refreshEmptyState() {
    }
}
