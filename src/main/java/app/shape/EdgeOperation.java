package app.shape;

import android.graphics.Matrix;

import java.util.List;

/**
 * A finished corner or edge as ShapePathBuilder reports it: the edge, a copy of its steps and a
 * copy of the frame it was placed in.
 */
public class EdgeOperation {
    public final ShapeEdge edge;
    public final List<EdgeShape> operations;
    public final Matrix matrix;

    public EdgeOperation(ShapeEdge edge, List<EdgeShape> operations, Matrix matrix) {
        this.edge = edge;
        this.operations = operations;
        this.matrix = matrix;
    }
}
