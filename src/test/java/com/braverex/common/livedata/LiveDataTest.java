/*
 * Tests for three LiveData helpers. SingleLiveEvent hands each value to a single observer once;
 * StateData holds data, an error and a status; LiveEvent wraps results in StateData. A small
 * LifecycleOwner backed by a LifecycleRegistry is moved to STARTED, so observers registered with
 * it are active and receive values synchronously on setValue.
 */
package com.braverex.common.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataTest {

    private static class Owner implements LifecycleOwner {
        /**
         * The lifecycle is driven by hand through events, so no Activity is needed.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void singleLiveEventDeliversEachValueOnce() {
        Owner owner = new Owner();
        // ON_START makes the owner active. Observers on an owner that never started are not
        // called.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> seen = new ArrayList<>();
        event.observe(owner, seen::add);
        event.setValue("a");
        // A second observer attached later does not get the value again.
        event.observe(owner, seen::add);
        assertEquals(List.of("a"), seen);
        event.setValue("b");
        // Two observers are attached, yet "b" is added only once: the first observer to receive a
        // value consumes it and the other is skipped.
        assertEquals(List.of("a", "b"), seen);
    }

    @Test
    public void stateDataTransitions() {
        StateData<String> state = new StateData<>();
        assertEquals(StateData.DataStatus.CREATED, state.getStatus());
        state.success("x");
        assertEquals("x", state.getData());
        // complete changes the status but keeps the data stored by success.
        state.complete();
        assertEquals(StateData.DataStatus.COMPLETE, state.getStatus());
        assertEquals("x", state.getData());
        Throwable boom = new RuntimeException();
        // error clears the data and records the throwable; loading then clears the error.
        state.error(boom);
        assertNull(state.getData());
        assertSame(boom, state.getError());
        state.loading();
        assertEquals(StateData.DataStatus.LOADING, state.getStatus());
        assertNull(state.getError());
    }

    @Test
    public void liveEventWrapsResultsInStateData() {
        LiveEvent<String> event = new LiveEvent<>();
        List<StateData<String>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so each success or error arrives at once, in
        // order, as a wrapped StateData.
        event.observeForever(seen::add);
        event.success("ok");
        assertEquals(StateData.DataStatus.SUCCESS, seen.get(0).getStatus());
        event.error(new IllegalStateException());
        assertEquals(StateData.DataStatus.ERROR, seen.get(1).getStatus());
    }
}
