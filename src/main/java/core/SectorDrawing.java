/*
 * Material corner treatment that draws each corner as a straight line between two points. Both
 * points lie at the same distance from the corner origin, interpolation times size.
 */
package core;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class SectorDrawing extends CornerTreatment {
    float cornerSize = -1.0f;

    @Override
    public void getCornerPath(ShapePath path, float angle, float interpolation, float size) {
        float scaledSize = interpolation * size;
        // The path starts at (0, interpolation*size), with the shadow start angle set to 180 and
        // the sweep set to 180 minus angle.
        path.reset(0.0f, scaledSize, 180.0f, 180.0f - angle);
        // The end point is size*interpolation times (sin angle, cos angle), with cos taken as
        // sin(90-angle). For example, angle 90, size 10 and interpolation 1 give a line from (0,
        // 10) to (10, 0).
        double sizeValue = size;
        double interpolationValue = interpolation;
        // straight cut across the corner
        path.lineTo((float) (sizeValue * Math.sin(Math.toRadians(angle)) * interpolationValue), (float) (sizeValue * Math.sin(Math.toRadians(90.0f - angle)) * interpolationValue));
    }
}
