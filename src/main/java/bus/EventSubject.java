package bus;

import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus: a thread-safe subject; post hands an event to every subscriber.
 */
public class EventSubject extends SerializedSubject<Object, Object> {

    public EventSubject(Subject<Object, Object> actual) {
        super(actual);
    }

    public void post(Object event) {
        onNext(event);
    }
}
