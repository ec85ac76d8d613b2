// Stand-in for ARouter's injection side (renamed router.RouterHelper): inject(target) runs the
// target class's generated $$ARouter$$Autowired; getService finds a registered implementation.
package router;

import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ServiceLoader;

public class RouterHelper {
    static final RouterHelper INSTANCE = new RouterHelper();

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("Router", "No autowired injector for " + target.getClass().getName());
        }
    }

    public <T> T getService(Class<T> service) {
        for (T found : ServiceLoader.load(service)) return found;
        return null;
    }
}
