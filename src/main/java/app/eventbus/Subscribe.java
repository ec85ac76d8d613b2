/*
 * Runtime-retained method annotation read by EventBus.register: code -1 subscribes to plain posted
 * objects, any other code only to EventMarker payloads, and threadMode picks the delivery thread.
 */
package app.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
  * 注解代表了这个方法被当做订阅(Subscribe)
  * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
     int code() default -1;
     ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
