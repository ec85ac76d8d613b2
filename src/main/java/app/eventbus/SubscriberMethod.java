/*
 * Holds one resolved subscription: the object and reflected method to invoke, the event class it
 * takes, its code and the thread mode to deliver on. All five fields are final and set once in the
 * constructor.
 */
package app.eventbus;

import java.lang.reflect.Method;

/**
 * 一个带 {@link Subscribe} 注解的订阅方法
 */
public class SubscriberMethod {
    public final Object subscriber;
    public final Method method;
    public final Class eventType;
    public final int code;
    public final ThreadMode threadMode;

    public SubscriberMethod(Object subscriber, Method method, Class eventType, int code, ThreadMode threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.code = code;
        this.threadMode = threadMode;
    }
}
