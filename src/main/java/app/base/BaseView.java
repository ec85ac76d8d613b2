package app.base;

/**
 * @Description 基础界面：显示数据、加载状态和错误
 */
public interface BaseView<T> extends p7.b_2 {

    void setData(T data);

    void loadComplete();

    void showError(Throwable t, boolean refresh);

    void showLoading(boolean refresh);
}
