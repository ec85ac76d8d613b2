package app.eventbus;

public class EventFilter implements n9.d_2 {
    /**
     * Used only for subscriptions whose code is not -1; see EventBus.subscribe.
     */
    public final int eventCode;

    public final Class eventType;

    public EventFilter(EventBus eventBus, int code, Class type) {
        this.eventCode = code;
        this.eventType = type;
    }

    @Override
    public boolean f(Object event) throws Exception {
        EventBus.EventMarker eventMarker = (EventBus.EventMarker) event;
        return this.eventCode == 0 && this.eventType.isInstance(null);
    }
}
