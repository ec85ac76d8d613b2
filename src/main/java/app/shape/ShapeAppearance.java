package app.shape;

import treatment.CornerStyle;
import treatment.EdgeStyle;

/**
 * The four corners (size and style) and four edges of a shape; square corners and straight edges
 * until set.
 */
public class ShapeAppearance {
    public CornerTreatment topLeftCorner = new CornerTreatment(0);
    public CornerTreatment topRightCorner = new CornerTreatment(0);
    public CornerTreatment bottomRightCorner = new CornerTreatment(0);
    public CornerTreatment bottomLeftCorner = new CornerTreatment(0);
    public CornerStyle topLeftStyle = new CornerStyle();
    public CornerStyle topRightStyle = new CornerStyle();
    public CornerStyle bottomRightStyle = new CornerStyle();
    public CornerStyle bottomLeftStyle = new CornerStyle();
    public EdgeStyle topEdge = new EdgeStyle();
    public EdgeStyle rightEdge = new EdgeStyle();
    public EdgeStyle bottomEdge = new EdgeStyle();
    public EdgeStyle leftEdge = new EdgeStyle();
}
