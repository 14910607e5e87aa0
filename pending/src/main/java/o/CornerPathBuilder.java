/*
 * Builds a rectangle's outline Path from a ShapeModel's four corners and four edges, going
 * clockwise from the top-right corner. Each corner outline is built in local coordinates and
 * placed by a matrix that turns it a quarter turn per index and moves it to its rectangle corner.
 * Each edge starts where its corner ends and is sized to reach the next corner's start. Edges that
 * overlap a corner go into a separate path that is unioned in at the end. All matrices, outlines
 * and scratch arrays are instance fields that every build reuses, including the objects handed to
 * the Callback.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class CornerPathBuilder {
    private final Matrix[] edgeMatrices = new Matrix[4];
    private final Path overlapPath = new Path();
    /**
     * Per-corner placement: rotates by (i + 1) * 90 degrees in local space, then translates to the
     * rectangle corner.
     */
    private final Matrix[] cornerMatrices = new Matrix[4];
    private final PointF tempPoint = new PointF();
    private final Path boundsPath = new Path();
    private final ShapeOutline edgeOutline = new ShapeOutline();
    /**
     * Point buffer for mapPoints that most steps overwrite, so it is read right after each
     * mapping.
     */
    private final float[] scratch = new float[2];
    /**
     * Holds the next corner's start while scratch holds this corner's end, so appendEdge can
     * measure between them.
     */
    private final float[] nextScratch = new float[2];
    private final Path edgePath = new Path();
    private final Path cornerPath = new Path();
    private final ShapeOutline[] cornerTransforms = new ShapeOutline[4];
    private boolean checkEdgeIntersection = true;

    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            this.cornerTransforms[i] = new ShapeOutline();
            this.cornerMatrices[i] = new Matrix();
            this.edgeMatrices[i] = new Matrix();
        }
    }

    public static CornerPathBuilder getInstance() {
        return Holder.INSTANCE;
    }

    public void buildPath(ShapeModel shapeModel, float f, RectF rectF, Path path) {
        buildPathWithCallback(shapeModel, f, rectF, null, path);
    }

    public void buildPathWithCallback(ShapeModel shapeModel, float f, RectF rectF, Callback callback, Path path) {
        path.rewind();
        this.overlapPath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(rectF, Path.Direction.CW);
        ActionParams actionParams = new ActionParams(shapeModel, f, rectF, callback, path);
        // Every corner is prepared before any is appended because appendEdge(i) reads corner (i +
        // 1) % 4, which a single pass would not yet have built.
        for (int i = 0; i < 4; i++) {
            prepareCorner(actionParams, i);
            prepareEdgeTransform(i);
        }
        // Appending the corner and then the edge for each index keeps one contiguous outline: each
        // edge starts at its corner's end, and the next appendCorner draws a line to the following
        // corner's start.
        for (int i2 = 0; i2 < 4; i2++) {
            appendCorner(actionParams, i2);
            appendEdge(actionParams, i2);
        }
        path.close();
        this.overlapPath.close();
        if (!this.overlapPath.isEmpty()) {
            path.op(this.overlapPath, Path.Op.UNION);
        }
    }

    private void prepareCorner(ActionParams actionParams, int i) {
        CornerSizing size = cornerSize(i, actionParams.shape);
        cornerStyle(i, actionParams.shape).buildCornerPath(this.cornerTransforms[i], 90.0f, actionParams.interpolation, actionParams.bounds, size);
        float rotation = rotationFor(i);
        this.cornerMatrices[i].reset();
        cornerPosition(i, actionParams.bounds, this.tempPoint);
        this.cornerMatrices[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
        // preRotate turns the local outline about its origin before the translation, so corner 0
        // is turned 90 degrees and then moved to (right, top).
        this.cornerMatrices[i].preRotate(rotation);
    }

    /**
     * Anchors edge i at corner i's end point mapped to rectangle coordinates and rotates it like
     * the corner, so the edge's local origin is where the corner stops.
     */
    private void prepareEdgeTransform(int i) {
        float[] cornerEnd = this.scratch;
        cornerEnd[0] = this.cornerTransforms[i].getEndX();
        this.scratch[1] = this.cornerTransforms[i].getEndY();
        this.cornerMatrices[i].mapPoints(this.scratch);
        float rotation = rotationFor(i);
        this.edgeMatrices[i].reset();
        Matrix matrix = this.edgeMatrices[i];
        float[] edgeStart = this.scratch;
        matrix.setTranslate(edgeStart[0], edgeStart[1]);
        this.edgeMatrices[i].preRotate(rotation);
    }

    private void appendCorner(ActionParams actionParams, int i) {
        float[] cornerStart = this.scratch;
        cornerStart[0] = this.cornerTransforms[i].getStartX();
        this.scratch[1] = this.cornerTransforms[i].getStartY();
        this.cornerMatrices[i].mapPoints(this.scratch);
        // Only the first corner opens the subpath; later corners join with a straight line from
        // where the previous edge stopped.
        if (i == 0) {
            Path path = actionParams.path;
            float[] point = this.scratch;
            path.moveTo(point[0], point[1]);
        } else {
            Path path = actionParams.path;
            float[] point = this.scratch;
            path.lineTo(point[0], point[1]);
        }
        this.cornerTransforms[i].applyToPath(this.cornerMatrices[i], actionParams.path);
        if (actionParams.callback != null) {
            actionParams.callback.onCornerPath(this.cornerTransforms[i], this.cornerMatrices[i], i);
        }
    }

    private void appendEdge(ActionParams actionParams, int i) {
        int next = (i + 1) % 4;
        float[] cornerEnd = this.scratch;
        cornerEnd[0] = this.cornerTransforms[i].getEndX();
        this.scratch[1] = this.cornerTransforms[i].getEndY();
        this.cornerMatrices[i].mapPoints(this.scratch);
        float[] nextCornerStart = this.nextScratch;
        nextCornerStart[0] = this.cornerTransforms[next].getStartX();
        this.nextScratch[1] = this.cornerTransforms[next].getStartY();
        this.cornerMatrices[next].mapPoints(this.nextScratch);
        float[] start = this.scratch;
        float f = start[0];
        float[] end = this.nextScratch;
        // Straight distance from this corner's end to the next corner's start, less 0.001 and
        // floored at zero: ends at (100, 10) and (100, 90) give 79.999, and touching points give
        // 0.
        float edgeLength = Math.max(((float) Math.hypot(f - end[0], start[1] - end[1])) - 0.001f, 0.0f);
        float centerDistance = edgeCenterDistance(actionParams.bounds, i);
        this.edgeOutline.reset(0.0f, 0.0f);
        EdgeStyle edgeStyle = edgeStyle(i, actionParams.shape);
        edgeStyle.buildEdgePath(edgeLength, centerDistance, actionParams.interpolation, this.edgeOutline);
        this.edgePath.reset();
        this.edgeOutline.applyToPath(this.edgeMatrices[i], this.edgePath);
        // The edge joins the main path unless checking is on and either the style's
        // forceIntersection() is true or the edge overlaps corner i or corner next; by
        // short-circuiting, the corner next test runs only if corner i shows no overlap.
        if (!this.checkEdgeIntersection || (!edgeStyle.forceIntersection() && !edgeIntersectsCorner(this.edgePath, i) && !edgeIntersectsCorner(this.edgePath, next))) {
            this.edgeOutline.applyToPath(this.edgeMatrices[i], actionParams.path);
        } else {
            // Edges that overlap a corner are drawn into a separate path that is merged afterwards.
            Path path = this.edgePath;
            path.op(path, this.boundsPath, Path.Op.DIFFERENCE);
            float[] edgeStart = this.scratch;
            edgeStart[0] = this.edgeOutline.getStartX();
            this.scratch[1] = this.edgeOutline.getStartY();
            this.edgeMatrices[i].mapPoints(this.scratch);
            Path overlap = this.overlapPath;
            float[] moveTarget = this.scratch;
            // A new subpath at the edge's mapped start keeps the overlapping edge apart from the
            // main outline until the union in buildPathWithCallback.
            overlap.moveTo(moveTarget[0], moveTarget[1]);
            this.edgeOutline.applyToPath(this.edgeMatrices[i], this.overlapPath);
        }
        if (actionParams.callback != null) {
            actionParams.callback.onEdgePath(this.edgeOutline, this.edgeMatrices[i], i);
        }
    }

    /**
     * Reports whether path overlaps corner i's placed outline, judged by the bounding box of their
     * intersection; path itself is replaced by that intersection.
     */
    private boolean edgeIntersectsCorner(Path path, int i) {
        this.cornerPath.reset();
        this.cornerTransforms[i].applyToPath(this.cornerMatrices[i], this.cornerPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.cornerPath.computeBounds(rectF, true);
        path.op(this.cornerPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }

    /**
     * Distance from corner i's mapped end to the rectangle's centre along the edge's direction:
     * horizontal for edges 1 and 3, vertical for 0 and 2; with left 0, right 200 and an end at x
     * 180, the result is 80.
     */
    private float edgeCenterDistance(RectF rectF, int i) {
        this.scratch[0] = this.cornerTransforms[i].endX;
        this.scratch[1] = this.cornerTransforms[i].endY;
        this.cornerMatrices[i].mapPoints(this.scratch);
        if (i == 1 || i == 3) {
            return Math.abs(rectF.centerX() - this.scratch[0]);
        }
        return Math.abs(rectF.centerY() - this.scratch[1]);
    }

    /**
     * Index 0, and any value outside 1 to 3, gives the top-right corner; 1 is bottom-right, 2
     * bottom-left and 3 top-left.
     */
    private static CornerStyle cornerStyle(int i, ShapeModel shapeModel) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return shapeModel.topRightCorner();
                }
                return shapeModel.topLeftCorner();
            }
            return shapeModel.bottomLeftCorner();
        }
        return shapeModel.bottomRightCorner();
    }

    private static CornerSizing cornerSize(int i, ShapeModel shapeModel) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return shapeModel.topRightSize();
                }
                return shapeModel.topLeftSize();
            }
            return shapeModel.bottomLeftSize();
        }
        return shapeModel.bottomRightSize();
    }

    /**
     * Edge i runs from corner i to corner i + 1: 0 is the right edge, 1 bottom, 2 left and 3 top.
     */
    private static EdgeStyle edgeStyle(int i, ShapeModel shapeModel) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return shapeModel.rightEdge();
                }
                return shapeModel.topEdge();
            }
            return shapeModel.leftEdge();
        }
        return shapeModel.bottomEdge();
    }

    private static void cornerPosition(int i, RectF rectF, PointF pointF) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    pointF.set(rectF.right, rectF.top);
                } else {
                    pointF.set(rectF.left, rectF.top);
                }
            } else {
                pointF.set(rectF.left, rectF.bottom);
            }
        } else {
            pointF.set(rectF.right, rectF.bottom);
        }
    }

    private static float rotationFor(int i) {
        return (i + 1) * 90;
    }

    static class Holder {
        static final CornerPathBuilder INSTANCE = new CornerPathBuilder();
    }

    /**
     * Receives each corner and edge outline, together with the matrix that placed it, right after
     * it is added to a path.
     */
    public interface Callback {
        void onEdgePath(ShapeOutline outline, Matrix matrix, int i);

        void onCornerPath(ShapeOutline outline, Matrix matrix, int i);
    }

    static final class ActionParams {
        public final Callback callback;
        public final ShapeModel shape;
        public final float interpolation;
        public final RectF bounds;
        public final Path path;

        ActionParams(ShapeModel shapeModel, float f, RectF rectF, Callback callback, Path path) {
            this.callback = callback;
            this.shape = shapeModel;
            this.interpolation = f;
            this.bounds = rectF;
            this.path = path;
        }
    }
}
