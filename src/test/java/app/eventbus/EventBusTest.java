/*
 * Tests EventBus with one subscriber class. A method receives an event only when its single
 * parameter type equals the event's exact class, and a no-argument method receives EmptyEvent.
 * Methods tagged with a code need an EventMarker with that code. It also checks MAIN and
 * NEW_THREAD delivery and that unregistering works per instance.
 */
package app.eventbus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Sub {
        final List<Object> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        /**
         * Lets the test wait for the NEW_THREAD delivery, which lands on another thread.
         */
        final CountDownLatch background = new CountDownLatch(1);

        @Subscribe
        public void onText(CharSequence s) { got.add(s); }

        @Subscribe
        public void onNumber(Integer i) { got.add(i); }

        @Subscribe
        public void onEmpty() { got.add("empty"); }

        /**
         * Never called: posting "text" adds nothing, so a two-parameter method never matches a
         * single event.
         */
        @Subscribe
        public void twoArgs(String a, String b) { got.add("two"); }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMain(Long l) { got.add(l); threads.add(Thread.currentThread()); }

        @Subscribe(threadMode = ThreadMode.NEW_THREAD)
        public void onBackground(Double d) { threads.add(Thread.currentThread()); background.countDown(); }

        @Subscribe(code = 0)
        public void coded(Short s) { got.add(s); }
    }

    @Test
    public void registerPostUnregister() {
        EventBus bus = new EventBus();
        Sub sub = new Sub();
        assertFalse(bus.isRegistered(sub));
        bus.register(sub);
        assertTrue(bus.isRegistered(sub));

        // 7 autoboxes to Integer and reaches onNumber. EmptyEvent reaches the no-argument onEmpty.
        bus.post(7);
        bus.post("text"); // a String is not the exact declared CharSequence type
        bus.post(new EmptyEvent());
        assertEquals(List.of(7, "empty"), sub.got);

        bus.unregister(sub);
        assertFalse(bus.isRegistered(sub));
        bus.post(8);
        bus.post(new EmptyEvent());
        // After unregister the list stays at the two earlier entries.
        assertEquals(2, sub.got.size());
    }

    @Test
    public void threadModes() throws Exception {
        EventBus bus = new EventBus();
        Sub sub = new Sub();
        bus.register(sub);

        bus.post(5L);
        assertTrue(sub.got.isEmpty()); // MAIN waits for the main looper
        // Idling runs the queued call, which records 5L and the main looper's thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(5L), sub.got);
        assertSame(Looper.getMainLooper().getThread(), sub.threads.get(0));

        bus.post(1.5);
        // 1.5 boxes to Double. The await caps the wait at 5 seconds.
        assertTrue(sub.background.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), sub.threads.get(1));
    }

    @Test
    public void codedMethodsTakeOnlyMarkersOfTheirCode() {
        EventBus bus = new EventBus();
        Sub sub = new Sub();
        bus.register(sub);
        // A bare Short skips coded because that method has a code. Marker code 1 has the wrong
        // code, and code 0 with Integer 5 has the wrong type. onNumber does not get that 5 either,
        // so only code 0 with Short 6 arrives.
        bus.post((short) 3);
        bus.post(bus.new EventMarker(1, (short) 4));
        bus.post(bus.new EventMarker(0, 5));
        bus.post(bus.new EventMarker(0, (short) 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of((short) 6), sub.got);
    }

    @Test
    public void unregisteringOneInstanceKeepsAnotherOfTheSameClass() {
        EventBus bus = new EventBus();
        Sub gone = new Sub();
        Sub kept = new Sub();
        bus.register(gone);
        bus.register(kept);
        // Removing gone leaves kept registered, so only kept receives 9.
        bus.unregister(gone);
        bus.post(9);
        assertEquals(List.of(9), kept.got);
        assertTrue(gone.got.isEmpty());
    }
}
