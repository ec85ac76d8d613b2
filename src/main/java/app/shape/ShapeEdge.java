/*
 * Records a corner or edge outline as a list of deferred path steps in the edge's own frame, and
 * tracks where that outline currently ends. reset starts a fresh outline. lineTo and addArc append
 * steps and move the end point. applyToPath later replays every step in order onto a real Path,
 * and each step goes through EdgeShape.inLocalFrame with the transform given.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import app.bottombar.FloatBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of one corner or edge in its own frame: a start point, the steps from there and the
 * end point they reach, with the shadow's start and end angles.
 */
public class ShapeEdge {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startAngle;
    public float endAngle;
    public final List<EdgeShape> operations = new ArrayList<>();

    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = startX;
        this.startY = startY;
        endX = startX;
        endY = startY;
        startAngle = shadowStartAngle;
        // Wraps a non-negative sum into 0 to 359, e.g. start 270 with sweep 180 gives 90. A
        // negative sum keeps its sign under the % operator.
        endAngle = (shadowStartAngle + shadowSweepAngle) % 360;
        // Dropping the old steps means a reused edge replays only what was added since this reset.
        operations.clear();
    }

    public void lineTo(float x, float y) {
        // The step captures x and y, so later calls on this edge never change where it draws.
        operations.add(new EdgeShape(1) {
            @Override
            public void applyToPath(Matrix transform, Path path) {
                inLocalFrame(transform, path, () -> path.lineTo(x, y));
            }
        });
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float arcStart, float sweep) {
        Arc arc = new Arc(arcStart, sweep);
        arc.left = left;
        arc.top = top;
        arc.right = right;
        arc.bottom = bottom;
        operations.add(arc);
        double end = Math.toRadians(arcStart + sweep);
        // The end point lies on the ellipse inscribed in the bounds, at angle arcStart plus sweep.
        // E.g. bounds 0,0,10,10 with start 0 and sweep 90 give centre (5,5) and radius 5, so the
        // end is (5,10).
        endX = (left + right) / 2 + (right - left) / 2 * (float) Math.cos(end);
        endY = (top + bottom) / 2 + (bottom - top) / 2 * (float) Math.sin(end);
    }

    public void applyToPath(Matrix transform, Path path) {
        for (EdgeShape operation : operations) {
            operation.applyToPath(transform, path);
        }
    }

    /** The shadow has been carried round to angle. */
    public void finishAt(float angle) {
        startAngle = angle;
    }

    public static class Arc extends FloatBounds {
        public final float arcStart;
        public final float sweep;

        public Arc(float arcStart, float sweep) {
            this.arcStart = arcStart;
            this.sweep = sweep;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            // Because forceMoveTo is false, arcTo joins the arc to the path's current point with a
            // straight segment.
            inLocalFrame(transform, path, () -> path.arcTo(left, top, right, bottom, arcStart, sweep, false));
        }
    }
}
