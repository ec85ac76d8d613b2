/*
 * Reflection-driven event bus: register scans a subscriber's own methods annotated with Subscribe,
 * files each as a SubscriberMethod under its event type and its subscriber, and opens one RxJava
 * stream per method on a shared serialized PublishSubject. post pushes an object into that
 * subject. Each stream filters by type, or by EventMarker code and payload type, moves to the
 * method's scheduler and invokes the method reflectively. register and unregister change the three
 * maps under the bus lock, and delivery reads them under it; unregister disposes a subscriber's
 * streams and drops its entries.
 */
package app.eventbus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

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
     * Lazily created shared bus; volatile lets another thread see the instance only after its
     * constructor has finished.
     */
    public static volatile EventBus instance;
    //按订阅者保存的订阅
    public Map<Object, List<Disposable>> disposablesBySubscriber = new HashMap<>();
    //订阅者及其订阅的事件类型
    public Map<Object, List<Class>> eventTypesBySubscriber = new HashMap<>();
    //按事件类型保存的订阅方法
    public Map<Class, List<SubscriberMethod>> subscriptionsByEventType = new HashMap<>();

    /**
     * Every stream subscribes to this one subject. toSerialized allows post from several threads
     * at once, and PublishSubject gives a stream only events posted after it subscribed, so
     * nothing posted before register reaches the method.
     */
    public final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * Double-checked locking: the second check under the class lock keeps two racing threads from
     * each building a bus, and the first check skips the lock once a bus exists.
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

    /**
     * Carries an event for the methods whose Subscribe code equals code.
     */
    public class EventMarker {
        /**
         * EventFilter matches this against Subscribe.code(). Being an inner class, a marker is
         * built as bus.new EventMarker(code, event); for example, code 5 with a Foo payload
         * reaches only methods annotated with code = 5 that take a Foo.
         */
        public final int code;
        public final Object event;

        public EventMarker(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }

    /**
     * Hands the event to every stream; each delivers it to methods of its exact type.
     */
    public void post(Object event) {
        // For CURRENT_THREAD streams the trampoline scheduler runs the method on the posting
        // thread before this call returns.
        subject.onNext(event);
    }

    /**
     * Keeps each type at most once per subscriber, and unregister later walks this list. register
     * calls it while holding the bus lock.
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

    /**
     * Builds the delivery stream for one method. Code -1 takes posted objects that are instances
     * of the method's type; any other code takes only EventMarker items that EventFilter accepts,
     * unwraps them with EventMapper and casts them to the type.
     */
    public final void subscribe(final SubscriberMethod subscription) {
        Flowable flowable = null;
        if (subscription.code==-1) {
            flowable = subject
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .ofType(subscription.eventType);
        } else {
            Flowable<EventMarker> markers = this.subject
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .ofType(EventMarker.class);
            flowable = markers.filter(new EventFilter(this, subscription.code, subscription.eventType))
                    .map(new EventMapper(this))
                    .cast(subscription.eventType);
        }
        // The thread mode picks where the method runs: the Android main thread, the thread that
        // called post, or a new thread serving this stream.
        Scheduler scheduler = null;
        switch (subscription.threadMode) {
            case MAIN:
                scheduler = AndroidSchedulers.mainThread();
                break;
            case CURRENT_THREAD:
                scheduler = Schedulers.trampoline();
                break;
            case NEW_THREAD:
                scheduler = Schedulers.newThread();
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.threadMode);
        }
        // The subscriber requests without limit, and BUFFER holds events the scheduler has not
        // delivered yet, so a slow method grows the buffer rather than losing events.
        final Disposable disposable = flowable
                .observeOn(scheduler)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object event) throws Exception {
                        // Lookup is by the event's exact class. A subclass of Foo passes
                        // ofType(Foo) but finds no Foo list, so a Foo method is not invoked for
                        // it. Zero-parameter methods are filed under EmptyEvent, so posting an
                        // EmptyEvent instance calls them with no arguments.
                        Class eventClazz = event.getClass();
                        List<SubscriberMethod> subscriptions;
                        // Copied under the bus lock, since register and unregister may change the
                        // lists on another thread meanwhile.
                        synchronized (EventBus.this) {
                            subscriptions = subscriptionsByEventType.get(eventClazz);
                            subscriptions = subscriptions == null ? null : new ArrayList<>(subscriptions);
                        }
                        if (subscriptions != null && subscriptions.size() > 0) {
                            for (SubscriberMethod it : subscriptions) {
                                // Each stream invokes only its own method on its own subscriber,
                                // although the list holds every method for this type. Example: if
                                // A has onFoo(Foo) and onFoo2(Foo), one posted Foo reaches both
                                // streams and each calls just its own method once.
                                if (it.method.getAnnotation(Subscribe.class).code() == subscription.code
                                        && subscription.subscriber.equals(it.subscriber)
                                        && subscription.method.equals(it.method))
                                    try {
                                        // Reflection errors are printed and delivery goes on; any
                                        // other exception thrown here cancels this method's
                                        // stream.
                                        Class<?>[] parameterTypes = it.method.getParameterTypes();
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
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        // Streams are grouped by the subscriber instance; unregister disposes only that group, so
        // other instances of the same class keep theirs.
        List<Disposable> disposables = disposablesBySubscriber.get(subscription.subscriber);
        if (disposables == null) {
            disposables = new ArrayList<>();
            disposablesBySubscriber.put(subscription.subscriber, disposables);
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
        if (!subscriptions.contains(subscription)) {
            subscriptions.add(subscription);
        }
    }

    /**
     * True from a register that found at least one Subscribe method with zero or one parameter
     * until unregister; a subscriber with no such method never counts as registered.
     */
    public synchronized boolean isRegistered(Object subscriber) {
        return eventTypesBySubscriber.containsKey(subscriber);
    }

    /**
     * 注册订阅者
     *
     * @param subscriber 订阅者对象
     */
    public synchronized void register(Object subscriber) {
        // getDeclaredMethods returns only methods declared by the runtime class itself, so
        // Subscribe methods inherited from a superclass are not registered. Methods with two or
        // more parameters are skipped.
        Method[] methods = subscriber.getClass().getDeclaredMethods();
        for (Method m : methods) {
            if (m.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] types = m.getParameterTypes();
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

    /**
     * The pass over the first type disposes and removes every live stream of the subscriber, and
     * later passes only prune the method lists. A delivery that already copied its list before
     * this lock was taken may still call the method once after unregister returns.
     */
    public synchronized void unregister(Object subscriber) {
        List<Class> subscribedTypes = eventTypesBySubscriber.get(subscriber);
        if (subscribedTypes != null) {
            for (Class eventType : subscribedTypes) {
                List<Disposable> disposables = disposablesBySubscriber.get(subscriber);
                if (disposables != null) {
                    Iterator<Disposable> iterator = disposables.iterator();
                    while (iterator.hasNext()) {
                        Disposable disposable = iterator.next();
                        if (disposable != null && !disposable.isDisposed()) {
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
                        if (subscription.subscriber.equals(subscriber)) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Emptied per-type lists stay in subscriptionsByEventType; only the subscriber's own
            // keys are dropped.
            eventTypesBySubscriber.remove(subscriber);
            disposablesBySubscriber.remove(subscriber);
        }
    }
}
