// Stand-in for ARouter's ISyringe: a generated class that copies extras into a target's fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
