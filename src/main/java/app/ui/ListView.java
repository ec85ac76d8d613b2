package app.ui;

import app.base.BaseView;

import java.util.List;

/**
 * @Description 基础列表界面
 */
public interface ListView extends BaseView<List> {


    /**
     * 添加数据
     */
    void appendData(List list);

    /**
     * 加载出错
     */
    void showLoadError(Throwable t);

    /**
     * 已到最后一页，参数表示是否移除加载更多布局
     */
    void setHasMore(boolean hideLoadMore);
}
