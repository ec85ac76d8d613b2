package app.shape;

import android.graphics.RectF;

/**
 * The size of one corner, the same whatever the bounds.
 */
public class CornerTreatment {
    public final float size;

    public CornerTreatment(float size) {
        this.size = size;
    }

    public float getSize(RectF bounds) {
        return size;
    }
}
