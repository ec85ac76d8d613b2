package app.shape;

import java.util.BitSet;

/**
 * Keeps what ShapePathBuilder reports for the shape's shadow: one operation per corner and per
 * edge, and a flag per slot (corners 0 to 3, edges 4 to 7).
 */
public class ShapeBackgroundDrawable {
    public final BitSet operationFlags = new BitSet(8);
    public final EdgeOperation[] cornerOperations = new EdgeOperation[4];
    public final EdgeOperation[] edgeOperations = new EdgeOperation[4];

    public static class EdgeListener implements ShapePathBuilder.ShapeListener {
        public final ShapeBackgroundDrawable owner;

        public EdgeListener(ShapeBackgroundDrawable owner) {
            this.owner = owner;
        }
    }
}
