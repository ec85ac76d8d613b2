/*
 * What a presenter drives on a page: deliver data, end or fail a load, and show loading.
 */
package app.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * @Description 基础界面：显示数据、加载状态和错误
 */
public interface BaseView<T> extends MvpView {

    void setData(T data);

    void loadComplete();

    void showError(Throwable t, boolean refresh);

    void showLoading(boolean refresh);
}
