package app.route;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** What the router's annotation processor makes for RoutedActivity. */
public class RoutedActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        RoutedActivity substitute = (RoutedActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
