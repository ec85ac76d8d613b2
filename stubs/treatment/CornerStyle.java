// Stand-in for Material's shape.CornerTreatment, under the name the code uses, with the default
// Material corner: a quarter circle of the given size.
package treatment;

import app.shape.ShapeEdge;

public class CornerStyle {
    public void buildCornerPath(ShapeEdge edge, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        edge.reset(0, radius, 180, 180 - angle);
        edge.addArc(0, 0, 2 * radius, 2 * radius, 180, angle);
    }
}
