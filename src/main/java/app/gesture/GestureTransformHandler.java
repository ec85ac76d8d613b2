/*
 * Turns raw touch events into pinch-scale, drag and fling callbacks on a GestureCallback. Each
 * event goes through handleTouchEvent, which first feeds the ScaleGestureDetector, whose listener
 * reports only finite scale factors with their focus point, and then follows one active pointer. A
 * down starts a VelocityTracker, moves past the touch slop report drag deltas, and an up after
 * dragging may report a fling. The last position, drag flag, tracker and active pointer id and
 * index carry over between calls, so events must arrive in order from one stream. The pointer
 * index is resolved again at the end of each call and read by getEventX and getEventY on the next
 * one.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class GestureTransformHandler {
    public final ScaleGestureDetector scaleDetector;

    /**
     * -1 means no pointer is being followed; it is set on up and cancel, and replaced by the
     * down's first pointer.
     */
    public int activePointerId = -1;
    /**
     * Index into the current event for the active pointer, recomputed after every event, so it can
     * be -1 when the id is not in the event.
     */
    public int activePointerIndex = 0;

    public final float touchSlop;
    public final float minFlingVelocity;

    public GestureCallback callback;

    public float lastX;
    public float lastY;
    public VelocityTracker velocityTracker;
    public boolean isDragging;

    /**
     * If the stored index is rejected by the event, the primary pointer's coordinate is used
     * instead.
     */
    public final float getEventX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    /**
     * Slop and minimum fling velocity come from ViewConfiguration, already scaled to the device's
     * density.
     */
    public GestureTransformHandler(Context context, GestureCallback callback){
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.callback = callback;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false here tells the detector the event was not handled, so it keeps
                // accumulating span change until a usable factor appears.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                GestureTransformHandler.this.callback.onScale(scaleFactor,  detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }
    public boolean isScaling(){
        return scaleDetector.isInProgress();
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        // The scale detector sees every event before the drag logic, so a pinch also keeps
        // producing drag deltas for the active pointer.
        scaleDetector.onTouchEvent(event);

        // Masking drops the pointer index bits so ACTION_POINTER_UP matches whichever pointer
        // lifted.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                activePointerId = event.getPointerId(0);

                //velocity tracker
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastX = getEventX(event);
                lastY = getEventY(event);

                // Gesture start
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {

                float x = getEventX(event);
                float y = getEventY(event);

                float dx = x - lastX;
                float dy = y - lastY;

                // lastX and lastY stay at the down point until dragging starts, so slop is
                // measured on the total distance: with slop 8, a move of (3, 4) gives 5 and waits,
                // and a later (6, 8) gives 10 and starts dragging.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    // The first drag delta includes the movement made while inside the slop, so no
                    // distance is lost.
                    callback.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    // Only the down and the moves after the slop is crossed are fed to the
                    // tracker.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Ensure we reset our touch state
                activePointerId = -1;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {

                activePointerId = -1;
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getEventX(event);
                        lastY = getEventY(event);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(event);
                        // 1000 ms units make the velocities pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // If the velocity is greater than minVelocity, perform
                        // a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are passed negated.
                            callback.onFling(-vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case (MotionEvent.ACTION_POINTER_UP) :{
                // Extracts which pointer index lifted from the action's upper bits.
                int pointerIndex=(event.getAction()&MotionEvent.ACTION_POINTER_INDEX_MASK)>> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId=event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // The active pointer went up, continue with the other one
                    int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    // Resetting the last position to the new pointer keeps the next move from
                    // producing a jump equal to the distance between fingers.
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
            }
        }

        /*
         * Resolve the index of the active pointer; without an active pointer
         * the pointer with id 0 is used
         */
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId
                : 0);
        // Every event is reported as consumed.
        return true;
    }
}
