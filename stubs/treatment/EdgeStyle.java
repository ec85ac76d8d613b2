// Stand-in for Material's shape.EdgeTreatment (the code names no class for it), beside
// CornerStyle: a straight edge.
package treatment;

import app.shape.ShapeEdge;

public class EdgeStyle {
    public void buildEdgePath(float length, float center, float interpolation, ShapeEdge edge) {
        edge.lineTo(length, 0);
    }
}
