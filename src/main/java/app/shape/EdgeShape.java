package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One step of a ShapeEdge's outline, kept in the edge's local frame. type tells the kinds apart
 * (0 for an arc in its FloatBounds, 1 for a straight line).
 */
public class EdgeShape {
    public final int type;
    public final Matrix matrix = new Matrix();

    public EdgeShape(int type) {
        this.type = type;
    }

    /** Appends this step to path, drawn in the frame transform gives; the base adds nothing. */
    public void applyToPath(Matrix transform, Path path) {
    }

    /** Runs step with path moved into the local frame, then moves path back. */
    public final void inLocalFrame(Matrix transform, Path path, Runnable step) {
        transform.invert(matrix);
        path.transform(matrix);
        step.run();
        path.transform(transform);
    }
}
