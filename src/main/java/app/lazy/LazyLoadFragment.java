package app.lazy;

/**
 * @Description 标记：列表在页面可见（onResume()）时才加载
 */
public interface LazyLoadFragment {
}
