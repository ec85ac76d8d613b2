// Stand-in for Material's shape.EdgeTreatment (the code names no class for it): a straight edge.
package com.google.android.material.shape;

import app.shape.ShapeEdge;

public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, ShapeEdge edge) {
        edge.lineTo(length, 0);
    }
}
