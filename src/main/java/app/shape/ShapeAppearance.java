/*
 * Holds a mutable description of a shape's outline in twelve public fields: a size, a corner style
 * and an edge treatment for each side. Every field starts as a fresh instance, so no two
 * appearances share a treatment until a caller assigns one.
 */
package app.shape;

import com.google.android.material.shape.EdgeTreatment;

/**
 * The four corners (size and style) and four edges of a shape; square corners and straight edges
 * until set.
 */
public class ShapeAppearance {
    /**
     * Sizes use this app's CornerTreatment, which returns the same size for any bounds. The style
     * fields below use the Material library's class of the same name, which is why they carry the
     * full package name.
     */
    public CornerTreatment topLeftCorner = new CornerTreatment(0);
    public CornerTreatment topRightCorner = new CornerTreatment(0);
    public CornerTreatment bottomRightCorner = new CornerTreatment(0);
    public CornerTreatment bottomLeftCorner = new CornerTreatment(0);
    public com.google.android.material.shape.CornerTreatment topLeftStyle = new com.google.android.material.shape.CornerTreatment();
    public com.google.android.material.shape.CornerTreatment topRightStyle = new com.google.android.material.shape.CornerTreatment();
    public com.google.android.material.shape.CornerTreatment bottomRightStyle = new com.google.android.material.shape.CornerTreatment();
    public com.google.android.material.shape.CornerTreatment bottomLeftStyle = new com.google.android.material.shape.CornerTreatment();
    /**
     * None of the fields is final, so a caller can swap any single corner or edge without touching
     * the rest.
     */
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
}
