/*
 * Checks that GestureTransformHandler turns raw touch events into drag, fling and scale callbacks.
 * A recording GestureCallback appends one formatted string per callback to calls, and each test
 * compares that list with the expected sequence. touch both feeds an event to the handler and
 * returns it, so the pinch test can confirm that the same event reached the scale detector.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScaleGestureDetector;

@RunWith(RobolectricTestRunner.class)
public class GestureTransformHandlerTest {
    /**
     * Filled by the callback below with one string per callback, in call order, so the assertions
     * check the order as well as the values.
     */
    private final List<String> calls = new ArrayList<>();
    private final GestureTransformHandler handler = new GestureTransformHandler(RuntimeEnvironment.getApplication(),
            new GestureCallback() {
                @Override
                public void onScale(float scale, float focusX, float focusY) {
                    calls.add("scale " + scale + " " + focusX);
                }

                @Override
                public void onDrag(float dx, float dy) {
                    calls.add("drag " + dx + " " + dy);
                }

                @Override
                public void onFling(float vx, float vy) {
                    // Only whether vx is negative is recorded, not its size; the drag test expects
                    // true.
                    calls.add("fling " + (vx < 0) + " " + vy);
                }
            });

    /**
     * Builds an event with downTime 0, the given event time and action, x as the only moving
     * coordinate, y 0 and meta state 0, then passes it to the handler.
     */
    private MotionEvent touch(long time, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 0, 0);
        handler.handleTouchEvent(event);
        return event;
    }

    @Test
    public void dragPastTheSlopThenFastReleaseFlingsBack() {
        touch(0, MotionEvent.ACTION_DOWN, 0);
        // A 2px move gives no callback, but the moves to 40 and 80 each report a drag of 40 in x.
        // The up at 120 then produces a fling rather than a third drag.
        touch(10, MotionEvent.ACTION_MOVE, 2);
        assertTrue(calls.isEmpty());
        touch(20, MotionEvent.ACTION_MOVE, 40);
        touch(30, MotionEvent.ACTION_MOVE, 80);
        touch(40, MotionEvent.ACTION_UP, 120);
        assertEquals(List.of("drag 40.0 0.0", "drag 40.0 0.0", "fling true -0.0"), calls);
    }

    @Test
    public void pinchReportsScaleWhenTheFactorIsUsable() {
        // Robolectric's detector records the event fed to it and reports the factor it is given.
        MotionEvent down = touch(0, MotionEvent.ACTION_DOWN, 5);
        ShadowScaleGestureDetector detector = shadowOf(handler.scaleDetector);
        assertSame(down, detector.getOnTouchEventMotionEvent());
        detector.setFocusXY(150, 60);
        // A NaN factor makes onScale return false and records nothing; 1.5 returns true and is
        // reported with the focus x set above.
        detector.setScaleFactor(Float.NaN);
        assertFalse(detector.getListener().onScale(handler.scaleDetector));
        detector.setScaleFactor(1.5f);
        assertTrue(detector.getListener().onScale(handler.scaleDetector));
        assertEquals(List.of("scale 1.5 150.0"), calls);
    }
}
