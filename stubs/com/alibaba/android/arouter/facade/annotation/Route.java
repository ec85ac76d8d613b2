// Stand-in for ARouter's @Route: the path an activity answers to (kept at run time so the Postcard stand-in reads it).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();

    int extras() default Integer.MIN_VALUE;
}
