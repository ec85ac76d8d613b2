package app.gesture;

/**
 * Receives what GestureTransformHandler recognises: pinch scaling, drags and flings.
 */
public interface GestureCallback {
    void onScale(float scale, float focusX, float focusY);

    void onDrag(float dx, float dy);

    void onFling(float vx, float vy);
}
