// Stand-in for ARouter's launcher: build(path) gives a Postcard; inject(target) runs the target
// class's generated $$ARouter$$Autowired; navigation(service) finds a registered implementation.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ServiceLoader;

public final class ARouter {
    static final ARouter INSTANCE = new ARouter();

    /**
     * Returns the instance without init(), unlike ARouter, which throws until it has been
     * initialized.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        try {
            ((ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("Router", "No autowired injector for " + target.getClass().getName());
        }
    }

    public <T> T navigation(Class<? extends T> service) {
        for (T found : ServiceLoader.load(service)) return found;
        return null;
    }
}
