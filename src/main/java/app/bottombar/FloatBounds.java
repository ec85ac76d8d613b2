/*
 * Holds four float edge values on top of an EdgeShape built with 0.
 */
package app.bottombar;

import app.shape.EdgeShape;

public class FloatBounds extends EdgeShape implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;

    protected FloatBounds()
    {
        super(0);
    }
}
