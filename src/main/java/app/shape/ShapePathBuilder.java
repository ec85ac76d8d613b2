/*
 * Builds a closed outline for a rectangle from four corner treatments and four edge treatments. A
 * first pass computes each corner's local path and two transforms: one placing the corner at its
 * bounds corner and one placing the following edge at that corner's mapped end point. A second
 * pass walks the corners clockwise from top right, joining each corner start to the outline and
 * appending the edge to the next corner. Edges that overlap a neighbouring corner are drawn into a
 * separate path and unioned in at the end. All scratch paths and arrays are instance fields, so
 * calls on one instance must not overlap.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * 形状路径构建器，生成形状的多边形路径。形状由四个圆角和四条边组成。
 */
public class ShapePathBuilder {

	public interface ShapeListener {}

	/**
	 * Holder idiom: the shared instance is created on first access to INSTANCE.
	 */
	public static class InstanceHolder {
		public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
	}

	/**
	 * Index 0 to 3 is top right, bottom right, bottom left, top left, and the same order is used
	 * for the transforms and for the edge that follows each corner.
	 */
	public final ShapeEdge[] corners = new ShapeEdge[4];
	public final Matrix[] cornerTransforms = new Matrix[4];
	public final Matrix[] edgeTransforms = new Matrix[4];

	// 临时变量 避免多次创建对象
	public final PointF tempPoint = new PointF();
	public final Path edgePath = new Path();
	public final Path rectPath = new Path();
	public final ShapeEdge tempEdge = new ShapeEdge();
	public final float[] tempPoints = new float[2];
	public final float[] tempPoints2 = new float[2];
	public final Path clipEdgePath = new Path();
	public final Path boundsPath = new Path();
	/**
	 * When false, every edge is appended straight to the main path without the overlap test.
	 */
	public boolean clipEnabled = true;

	public ShapePathBuilder() {
		for (int i = 0; i < 4; i++) {
			corners[i] = new ShapeEdge();
			cornerTransforms[i] = new Matrix();
			edgeTransforms[i] = new Matrix();
		}
	}

	/**
	 * 根据给定的形状外观和边界，生成形状的多边形路径
	 * @param shapeAppearance 形状外观
	 * @param scale 传给角与边处理的比例参数
	 * @param bounds 边界矩形
	 * @param listener 形状监听器
	 * @param path 路径
	 */
	public void buildPath(ShapeAppearance shapeAppearance, float scale, RectF bounds, ShapeListener listener, Path path) {

		// 重置路径
		path.rewind();
		// The output path and the scratch paths are cleared, so repeated calls never accumulate
		// segments from earlier outlines.
		edgePath.rewind();
		rectPath.rewind();

		// 创建包含矩形边界的路径
		rectPath.addRect(bounds, Path.Direction.CW);

		// 遍历每个角
		for (int i = 0; i < 4; i++) {

			CornerTreatment corner;
			com.google.android.material.shape.CornerTreatment cornerStyle;

			// 获取当前角和边处理类型
			switch (i) {
				// Index 0 falls through to default and takes the top-right corner; this keeps the
				// clockwise order the rest of the method relies on.
				case 1: {
					corner = shapeAppearance.bottomRightCorner;
					cornerStyle = shapeAppearance.bottomRightStyle;
					break;
				}
				case 2: {
					corner = shapeAppearance.bottomLeftCorner;
					cornerStyle = shapeAppearance.bottomLeftStyle;
					break;
				}
				case 3: {
					corner = shapeAppearance.topLeftCorner;
					cornerStyle = shapeAppearance.topLeftStyle;
					break;
				}
				default: {
					corner = shapeAppearance.topRightCorner;
					cornerStyle = shapeAppearance.topRightStyle;
					break;
				}
			}

			// 获取当前角，计算其处理后的边缘路径
			final ShapeEdge corner1 = corners[i];
			// Every corner is built for a 90 degree turn; its size comes from the corner's own
			// treatment measured against the bounds.
			cornerStyle.getCornerPath(corner1, 90f, scale, corner.getSize(bounds));

			// Rotation grows by a quarter turn per corner: 90 for top right, 180 for bottom right,
			// 270 for bottom left and 360 for top left, so one locally built corner fits all four
			// positions.
			float startAngle = 90f * (i + 1);

			// 设置角的变换矩阵
			cornerTransforms[i].reset();
			final PointF point = tempPoint;
			switch (i) {
				case 1: {
					point.set(bounds.right, bounds.bottom);
					break;
				}
				case 2: {
					point.set(bounds.left, bounds.bottom);
					break;
				}
				case 3: {
					point.set(bounds.left, bounds.top);
					break;
				}
				default: {
					point.set(bounds.right, bounds.top);
					break;
				}
			}

			// 应用平移、旋转变换矩阵到当前角的变换矩阵 平移和旋转矩阵的预乘
			cornerTransforms[i].setTranslate(tempPoint.x, tempPoint.y);
			// With preRotate, a local point is rotated first and then moved to the bounds corner.
			cornerTransforms[i].preRotate(startAngle);

			// 获取边缘的结束点坐标
			final float[] points = tempPoints;
			points[0] = corners[i].endX;
			points[1] = corners[i].endY;

			// 使用角的变换矩阵将边缘的结束点坐标变换到新的坐标系
			cornerTransforms[i].mapPoints(points);

			// 设置边的变换矩阵
			edgeTransforms[i].reset();
			// The edge frame starts where this corner ends and shares its rotation, so the edge
			// continues from that point in the corner's direction.
			edgeTransforms[i].setTranslate(tempPoints[0], tempPoints[1]);
			edgeTransforms[i].preRotate(startAngle);
		}

		// 遍历每个角及其后面的边
		for (int i = 0; i < 4; i++) {

			// 获取角变换后的开始点坐标
			final float[] points = tempPoints;
			points[0] = corners[i].startX;
			points[1] = corners[i].startY;
			cornerTransforms[i].mapPoints(points);

			if (i == 0) {
				// The first corner opens the outline; each later corner is joined by a straight
				// line from the previous edge's end.
				path.moveTo(points[0], points[1]);
			} else {
				path.lineTo(points[0], points[1]);
			}
			corners[i].applyToPath(cornerTransforms[i], path);

			if (listener != null) {
				final ShapeEdge corner1 = corners[i];
				final Matrix matrix = cornerTransforms[i];
				((ShapeBackgroundDrawable.EdgeListener) listener).owner.operationFlags.set(i, false);
				corner1.finishAt(corner1.endAngle);
				((ShapeBackgroundDrawable.EdgeListener) listener).owner.cornerOperations[i] = new EdgeOperation(corner1, new ArrayList<>(corner1.operations), new Matrix(matrix));
			}

			// 切换到下一个角
			final int i2 = (i + 1) % 4;

			// 获取当前角的结束点和下一个角的开始点坐标
			final float[] nowPoint = tempPoints;
			nowPoint[0] = corners[i].endX;
			nowPoint[1] = corners[i].endY;
			cornerTransforms[i].mapPoints(nowPoint);

			final float[] nextPoint = tempPoints2;
			nextPoint[0] = corners[i2].startX;
			nextPoint[1] = corners[i2].startY;
			cornerTransforms[i2].mapPoints(nextPoint);

			// 计算当前角结束点和下一个角开始点之间的距离
			final float distToNextCorner = Math.max((float) Math.hypot(nowPoint[0] - nextPoint[0], nowPoint[1] - nextPoint[1]) - 0.001F, 0.0F);

			final float[] nowPoint1 = tempPoints;
			nowPoint1[0] = corners[i].endX;
			nowPoint1[1] = corners[i].endY;
			cornerTransforms[i].mapPoints(nowPoint1);

			boolean horizontalEdge = i == 1 || i == 3;
			// Indexes 1 and 3 are the bottom and top edges, which are measured along x; the right
			// and left edges are measured along y. Either way the result is the distance from this
			// corner's end to the centre line.
			final float distToCenter = horizontalEdge ? Math.abs(bounds.centerX() - tempPoints[0]) : Math.abs(bounds.centerY() - tempPoints[1]);
			tempEdge.reset(0, 0, 270, 0);
			(horizontalEdge ? (i == 3 ? shapeAppearance.topEdge : shapeAppearance.bottomEdge) : (i == 2 ? shapeAppearance.leftEdge : shapeAppearance.rightEdge))
					.getEdgePath(distToNextCorner, distToCenter, scale, tempEdge);

			clipEdgePath.reset();
			tempEdge.applyToPath(edgeTransforms[i], clipEdgePath);

			// The edge is tested against this corner and the next one. An overlapping edge goes
			// into edgePath and is unioned at the end instead of being appended inline.
			if (clipEnabled && (hasEdgeIntersection(clipEdgePath, i) || hasEdgeIntersection(clipEdgePath, i2))) {
				// This result is written into clipEdgePath, a scratch path rebuilt from the edge
				// on the next iteration; the edge itself is redrawn from tempEdge into edgePath
				// below.
				clipEdgePath.op(clipEdgePath, rectPath, Path.Op.DIFFERENCE);
				final float[] point1 = tempPoints;
				point1[0] = tempEdge.startX;
				point1[1] = tempEdge.startY;
				edgeTransforms[i].mapPoints(point1);
				edgePath.moveTo(point1[0], point1[1]);
				tempEdge.applyToPath(edgeTransforms[i], edgePath);
			} else {
				// Without overlap, the edge extends the main outline directly from the point where
				// the corner ended.
				tempEdge.applyToPath(edgeTransforms[i], path);
			}

			if (listener != null) {
				final ShapeEdge edge = tempEdge;
				final Matrix matrix = edgeTransforms[i];
				((ShapeBackgroundDrawable.EdgeListener) listener).owner.operationFlags.set(i + 4, false);
				edge.finishAt(edge.endAngle);
				((ShapeBackgroundDrawable.EdgeListener) listener).owner.edgeOperations[i] = new EdgeOperation(edge, new ArrayList<>(edge.operations), new Matrix(matrix));
			}

		}
		path.close();
		edgePath.close();
		if (!edgePath.isEmpty()) {
			// The union runs only when some edge was diverted, which avoids a path operation in
			// the common case.
			path.op(edgePath, Path.Op.UNION);
		}
	}

	/**
	 * Builds the corner's mapped path and intersects the given path with it in place, so the
	 * argument path is changed by this call.
	 */
	public final boolean hasEdgeIntersection(Path pathToBoundsIntersect, int cornerIndex) {

		boundsPath.reset();
		corners[cornerIndex].applyToPath(cornerTransforms[cornerIndex], boundsPath);
		RectF bounds = new RectF();
		pathToBoundsIntersect.computeBounds(bounds, true);
		boundsPath.computeBounds(bounds, true);
		pathToBoundsIntersect.op(boundsPath, Path.Op.INTERSECT);
		// The bounds array is refilled after each computeBounds; only this last call, on the
		// intersection, decides the result.
		pathToBoundsIntersect.computeBounds(bounds, true);

		// 求交后的路径边界非空即视为相交
		return !bounds.isEmpty() || (bounds.width() > 1f && bounds.height() > 1f);

	}

}
