package app.eventbus;

import j9.h_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 事件总线：注册带 {@link Subscribe} 注解的方法，并按事件类型分发事件
 */
public class EventBus {
    /**
     * Volatile so that the double-checked read in getDefault sees a fully built instance.
     */
    public static volatile EventBus instance;
    //按订阅者类保存的订阅
    public Map<Class, List<l9.b_2>> disposablesByClass = new HashMap<>();
    //订阅者及其订阅的事件类型
    public Map<Object, List<Class>> eventTypesBySubscriber = new HashMap<>();
    //按事件类型保存的订阅方法
    public Map<Class, List<SubscriberMethod>> subscriptionsByEventType = new HashMap<>();

    public final ca.c_2<Object> subject = new ca.b_2<>(
            new ca.a_2<Object>());

    /**
     * Double-checked locking: the second read under the lock keeps two threads from creating
     * separate instances.
     */
    public static EventBus getDefault() {
        EventBus eventBus = instance;
        if (instance == null) {
            synchronized (EventBus.class) {
                eventBus = instance;
                if (instance == null) {
                    eventBus = new EventBus();
                    instance = eventBus;
                }
            }
        }
        return eventBus;
    }

    public class EventMarker {
    }

    /**
     * Keeps each event type only once per subscriber. isRegistered and unregister both read this
     * map.
     */
    public final void addEventType(Object subscriber, Class eventType) {
        List<Class> subscribedEvents = eventTypesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            eventTypesBySubscriber.put(subscriber, subscribedEvents);
        }
        if (!subscribedEvents.contains(eventType)) {
            subscribedEvents.add(eventType);
        }
    }

    public final void subscribe(final SubscriberMethod subscription) {
        j9.b_2 flowable = null;
        // -1 is the annotation default, and such methods receive events of their type directly.
        // Any other code goes through EventMarker, EventFilter and EventMapper.
        if (subscription.code==-1) {
            flowable = subject
                    .k(3)
                    .c(subscription.eventType);
        } else {
            j9.b_2 markers = this.subject
                    .k(3)
                    .c(EventMarker.class);
            flowable = new s9.b_2<>(markers, new EventFilter(this, subscription.code, subscription.eventType))
                    .a(new EventMapper(this))
                    .a(new p9.a_2.a_3<>(subscription.eventType));
        }
        h_2 scheduler = null;
        // An unknown mode throws before any stream is opened or stored.
        switch (subscription.threadMode) {
            case MAIN:
                scheduler = k9.a_2.a();
                break;
            case CURRENT_THREAD:
                scheduler = ba.a_2.b;
                break;
            case NEW_THREAD:
                scheduler = ba.a_2.c;
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.threadMode);
        }
        final l9.b_2 disposable = flowable
                .b(scheduler)
                .d(new n9.b_2<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        // The lookup uses the event's exact runtime class. An event whose class is
                        // a subclass of the declared parameter type finds no entry and is not
                        // delivered.
                        Class eventClazz = event.getClass();
                        List<SubscriberMethod> subscriptions = subscriptionsByEventType.get(eventClazz);
                        if (subscriptions != null && subscriptions.size() > 0) {
                            for (SubscriberMethod it : subscriptions) {
                                // Each stream invokes only its own method: the annotation code,
                                // subscriber and method must all match this subscription.
                                if (it.method.getAnnotation(Subscribe.class).code() == subscription.code
                                        && subscription.subscriber.equals(it.subscriber)
                                        && subscription.method.equals(it.method))
                                    try {
                                        Class<?>[] parameterTypes = it.method.getParameterTypes();
                                        // One-parameter methods get the event. Zero-parameter
                                        // methods, registered under EmptyEvent, are called without
                                        // it.
                                        if (parameterTypes != null && parameterTypes.length == 1) {
                                            it.method.invoke(it.subscriber, event);
                                        } else if (parameterTypes == null || parameterTypes.length == 0) {
                                            it.method.invoke(it.subscriber);
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e2) {
                                        e2.printStackTrace();
                                    }
                            }
                        }
                    }
                }, p9.a_2.d, p9.a_2.c, s9.d_2.INSTANCE);
        // Streams are grouped by the subscriber's class, not the instance; unregister disposes the
        // whole group for that class.
        Class clazz = subscription.subscriber.getClass();
        List<l9.b_2> disposables = disposablesByClass.get(clazz);
        if (disposables == null) {
            disposables = new ArrayList<>();
            disposablesByClass.put(clazz, disposables);
        }
        if (!disposables.contains(disposable)) {
            disposables.add(disposable);
        }
    }

    /**
     * 按事件类型保存订阅方法
     *
     * @param eventType
     * @param subscription
     */
    public final void addSubscription(Class eventType, SubscriberMethod subscription) {
        List<SubscriberMethod> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        }
        // The same entry is stored only once per event type.
        if (!subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }
    }

    /**
     * A subscriber counts as registered once any annotated method with one parameter or none was
     * found.
     */
    public synchronized boolean isRegistered(Object subscriber) {
        return eventTypesBySubscriber.containsKey(subscriber);
    }

    /**
     * 注册订阅者
     *
     * @param subscriber 订阅者对象
     */
    public void register(Object subscriber) {
        // getDeclaredMethods covers only this class, so annotated methods inherited from a
        // superclass are not registered. There is no isRegistered check, so each call opens new
        // streams.
        Method[] methods = subscriber.getClass().getDeclaredMethods();
        for (Method m : methods) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] types = m.getParameterTypes();
                // One parameter subscribes to that type, and none subscribes to EmptyEvent.
                // Methods with two or more parameters are skipped without error.
                if (types != null && types.length == 1) {
                    Class<?> eventType = types[0];
                    addEventType(subscriber, eventType);
                    Subscribe subscribeAnnotation = m.getAnnotation(Subscribe.class);
                    SubscriberMethod subscription = new SubscriberMethod(
                            subscriber,
                            m,
                            eventType,
                            subscribeAnnotation.code(),
                            subscribeAnnotation.threadMode());
                    // Stored before the stream is opened, because dispatch reads
                    // subscriptionsByEventType and must find this entry for the first event.
                    addSubscription(eventType, subscription);
                    subscribe(subscription);
                } else if (types == null || types.length == 0) {
                    Class<EmptyEvent> eventType = EmptyEvent.class;
                    addEventType(subscriber, eventType);
                    Subscribe subscribeAnnotation = m.getAnnotation(Subscribe.class);
                    SubscriberMethod subscription = new SubscriberMethod(
                            subscriber,
                            m,
                            eventType,
                            subscribeAnnotation.code(),
                            subscribeAnnotation.threadMode());
                    addSubscription(eventType, subscription);
                    subscribe(subscription);
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        // Subscribers that were never registered, or that have no matching annotated methods, are
        // ignored.
        List<Class> subscribedTypes = eventTypesBySubscriber.get(subscriber);
        if (subscribedTypes != null) {
            for (Class eventType : subscribedTypes) {
                Class<?> clazz = subscriber.getClass();
                List<l9.b_2> disposables = disposablesByClass.get(clazz);
                if (disposables != null) {
                    Iterator<l9.b_2> iterator = disposables.iterator();
                    while (iterator.hasNext()) {
                        l9.b_2 disposable = iterator.next();
                        if (disposable != null && !disposable.f()) {
                            disposable.dispose();
                            iterator.remove();
                        }
                    }
                }
                List<SubscriberMethod> subscriptions = subscriptionsByEventType.get(eventType);
                if (subscriptions != null) {
                    Iterator<SubscriberMethod> iterator = subscriptions.iterator();
                    while (iterator.hasNext()) {
                        SubscriberMethod subscription = iterator.next();
                        // Only this subscriber's entries are removed; other subscribers of the
                        // same type keep theirs.
                        if (subscription.subscriber.equals(subscriber)) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Removed last, so isRegistered returns false only after the streams and methods are
            // gone.
            eventTypesBySubscriber.remove(subscriber);
        }
    }
}
