// Stand-in for Material's shape.CornerTreatment, with the default Material corner: a quarter
// circle of the given size.
package com.google.android.material.shape;

import app.shape.ShapeEdge;

public class CornerTreatment {
    public void getCornerPath(ShapeEdge edge, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        edge.reset(0, radius, 180, 180 - angle);
        edge.addArc(0, 0, 2 * radius, 2 * radius, 180, angle);
    }
}
