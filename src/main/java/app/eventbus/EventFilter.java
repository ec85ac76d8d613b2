/*
 * Predicate for EventMarker streams: keeps a marker only when its code equals the method's
 * Subscribe code and its payload is an instance of the method's parameter type.
 */
package app.eventbus;

public class EventFilter implements io.reactivex.functions.Predicate {
    public final int eventCode;

    public final Class eventType;

    public EventFilter(EventBus eventBus, int code, Class type) {
        this.eventCode = code;
        this.eventType = type;
    }

    @Override
    public boolean test(Object event) throws Exception {
        EventBus.EventMarker eventMarker = (EventBus.EventMarker) event;
        return eventMarker.code == this.eventCode && this.eventType.isInstance(eventMarker.event);
    }
}
