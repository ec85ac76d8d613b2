/*
 * Unwraps an accepted EventMarker into its payload, so the method receives the event itself.
 */
package app.eventbus;

public class EventMapper implements io.reactivex.functions.Function {
    public EventMapper(EventBus eventBus) {
    }

    @Override
    public Object apply(Object event) throws Exception {
        EventBus.EventMarker eventMarker = (EventBus.EventMarker) event;
        return eventMarker.event;
    }
}
