/*
 * Builds the outline path of a 100x50 rectangle with two rounded corners. It checks the path
 * bounds, the builder's state for each corner, and the operations reported to a
 * ShapeBackgroundDrawable through its EdgeListener. mapped reads a corner's start or end point in
 * that corner's local space and maps it through the corner's transform into rectangle coordinates.
 */
package app.shape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapePathBuilderTest {
    private static float[] mapped(ShapePathBuilder builder, int corner, boolean start) {
        ShapeEdge edge = builder.corners[corner];
        float[] point = start ? new float[]{edge.startX, edge.startY} : new float[]{edge.endX, edge.endY};
        // mapPoints overwrites the array in place, so the returned array holds the mapped point.
        builder.cornerTransforms[corner].mapPoints(point);
        return point;
    }

    @Test
    public void roundedCornersAndStraightEdgesOutlineTheRectangle() {
        ShapeAppearance appearance = new ShapeAppearance();
        appearance.topRightCorner = new CornerTreatment(10);
        appearance.bottomLeftCorner = new CornerTreatment(5);
        ShapeBackgroundDrawable owner = new ShapeBackgroundDrawable();
        // All eight flags are set first, and the test expects every one to be cleared once each
        // corner and edge has been reported.
        owner.operationFlags.set(0, 8);
        ShapePathBuilder builder = ShapePathBuilder.InstanceHolder.INSTANCE;
        Path path = new Path();
        builder.buildPath(appearance, 1f, new RectF(0, 0, 100, 50), new ShapeBackgroundDrawable.EdgeListener(owner), path);

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertArrayEquals(new float[]{0, 0, 100, 50}, new float[]{bounds.left, bounds.top, bounds.right, bounds.bottom}, 0.01f);
        // Clockwise from the top-right corner, each corner cut in by its size.
        assertArrayEquals(new float[]{90, 0}, mapped(builder, 0, true), 0.01f);
        assertArrayEquals(new float[]{100, 10}, mapped(builder, 0, false), 0.01f);
        assertArrayEquals(new float[]{5, 50}, mapped(builder, 2, true), 0.01f);
        assertArrayEquals(new float[]{0, 45}, mapped(builder, 2, false), 0.01f);
        assertArrayEquals(new float[]{0, 0}, mapped(builder, 3, true), 0.01f);
        // Every corner and edge is reported to the listener's owner.
        assertEquals(0, owner.operationFlags.cardinality());
        for (int i = 0; i < 4; i++) {
            assertNotNull(owner.cornerOperations[i]);
            assertEquals(1, owner.edgeOperations[i].operations.size());
        }
        assertEquals(1, owner.cornerOperations[0].operations.size());
    }
}
