/*
 * Computes the start, mid and end markers for a path, with each marker's position and angle in
 * degrees. computeMarkers resets the shared static state and feeds each path element to addMarker
 * in order; addEndMarker then appends one final marker. For every element after the first,
 * addMarker emits a marker at the previous element's end point. Its angle combines the previous
 * element's out vector with the current element's in vector. Because all of this state is static,
 * one computation must finish before another starts.
 */
package o;

import com.horcrux.svg.ElementType;
import com.horcrux.svg.RNSVGMarkerType;

import java.util.ArrayList;

public class stereoReset {
    /**
     * Shared by every call to computeMarkers and rebuilt at its start, so a returned list is
     * replaced by the next call rather than added to.
     */
    private static ArrayList<stereoReset> results;
    private static int count;
    /**
     * Out vector of the previous element and in vector of the current one; angleFor reads both
     * when it places a marker between them.
     */
    private static BidiFormatter$Builder previousControl;
    private static BidiFormatter$Builder currentControl;
    /**
     * Start of the current subpath; a close element draws back to it, and it falls back to the
     * origin after a close.
     */
    private static BidiFormatter$Builder lastMoveTarget;
    private static BidiFormatter$Builder lastPoint;
    private static boolean reversed;
    public RNSVGMarkerType marker;
    BidiFormatter$Builder point;
    double angle;

    private stereoReset(RNSVGMarkerType type, BidiFormatter$Builder builder, double angle) {
        this.marker = type;
        this.point = builder;
        this.angle = angle;
    }

    public static ArrayList<stereoReset> computeMarkers(ArrayList<markBefore> arrayList) {
        results = new ArrayList<>();
        count = 0;
        lastPoint = new BidiFormatter$Builder(0.0d, 0.0d);
        lastMoveTarget = new BidiFormatter$Builder(0.0d, 0.0d);
        for (markBefore before : arrayList) {
            addMarker(before);
        }
        addEndMarker();
        return results;
    }

    private static void addEndMarker() {
        double d = angleFor(RNSVGMarkerType.kEndMarker);
        RNSVGMarkerType type = RNSVGMarkerType.kEndMarker;
        // The end marker sits at the last element's end point and uses that element's out vector
        // as its incoming direction.
        BidiFormatter$Builder end = lastPoint;
        results.add(new stereoReset(type, end, d));
    }

    private static double averageAngle(double d, double d2) {
        double oldNorm = Math.abs(d - d2);
        double p = d;
        // Wraparound case: for 170 and -170 the gap is 340, so 170 becomes 530 and the average is
        // (530 - 170) / 2 = 180 rather than 0.
        if (oldNorm > 180.0d) {
            p = d + 360.0d;
        }
        return (p + d2) / 2.0d;
    }

    private static double angleOf(BidiFormatter$Builder vec) {
        return Math.atan2(vec.y, vec.x);
    }

    private static double angleFor(RNSVGMarkerType type) {
        double inAngle = toDegrees(angleOf(previousControl));
        double outAngle = toDegrees(angleOf(currentControl));
        switch (type) {
            case kStartMarker:
                if (reversed) {
                    return outAngle + 180.0d;
                }
                return outAngle;
            case kMidMarker:
                return averageAngle(inAngle, outAngle);
            case kEndMarker:
                return inAngle;
            default:
                return 0.0d;
        }
    }

    private static BidiFormatter$Builder subtract(BidiFormatter$Builder from, BidiFormatter$Builder to) {
        // Returns the second argument minus the first.
        return new BidiFormatter$Builder(to.x - from.x, to.y - from.y);
    }

    private static boolean isZero(BidiFormatter$Builder vec) {
        return vec.x == 0.0d && vec.y == 0.0d;
    }

    private static void adjustControl(getCachedDirectionality d, BidiFormatter$Builder from, BidiFormatter$Builder cp, BidiFormatter$Builder to) {
        d.inVector = subtract(cp, from);
        d.outVector = subtract(to, cp);
        // A zero-length side borrows the other side's vector, so a control point lying on an end
        // point still gives a usable direction.
        if (isZero(d.inVector)) {
            d.inVector = d.outVector;
        } else if (isZero(d.outVector)) {
            d.outVector = d.inVector;
        }
    }

    private static getCachedDirectionality computeDirectionality(markBefore before) {
        getCachedDirectionality d = new getCachedDirectionality();
        BidiFormatter$Builder[] points = before.points;
        switch (before.type) {
            case kCGPathElementMoveToPoint:
            case kCGPathElementAddLineToPoint:
                d.endPoint = points[0];
                d.inVector = subtract(d.endPoint, lastPoint);
                d.outVector = subtract(d.endPoint, lastPoint);
                break;
            case kCGPathElementAddQuadCurveToPoint:
                d.endPoint = points[1];
                adjustControl(d, lastPoint, points[0], points[1]);
                break;
            case kCGPathElementAddCurveToPoint:
                d.endPoint = points[2];
                // For a cubic, the incoming side uses lastPoint and the first control point, and
                // the outgoing side uses the last two points. When either side has zero length,
                // adjustControl recomputes both from the other three points.
                d.inVector = subtract(points[0], lastPoint);
                d.outVector = subtract(points[2], points[1]);
                if (!isZero(d.inVector)) {
                    if (isZero(d.outVector)) {
                        adjustControl(d, lastPoint, points[0], points[1]);
                        break;
                    }
                } else {
                    adjustControl(d, points[0], points[1], points[2]);
                    break;
                }
                break;
            case kCGPathElementCloseSubpath:
                // Closing jumps back to the subpath's move target, so the segment runs from
                // lastPoint to that target.
                d.endPoint = lastMoveTarget;
                d.inVector = subtract(d.endPoint, lastPoint);
                d.outVector = subtract(d.endPoint, lastPoint);
                break;
        }
        return d;
    }

    private static void addMarker(markBefore before) {
        getCachedDirectionality d = computeDirectionality(before);
        currentControl = d.inVector;
        int index = count;
        if (index > 0) {
            // The second element produces the start marker, at the first element's end point.
            // Later elements produce mid markers, and the first element produces none.
            RNSVGMarkerType type = index == 1 ? RNSVGMarkerType.kStartMarker : RNSVGMarkerType.kMidMarker;
            double markerAngle = angleFor(type);
            BidiFormatter$Builder builder = lastPoint;
            results.add(new stereoReset(type, builder, markerAngle));
        }
        // Must run after the marker is added, since angleFor reads the previous element's out
        // vector before it is overwritten here.
        previousControl = d.outVector;
        lastPoint = d.endPoint;
        if (before.type == ElementType.kCGPathElementMoveToPoint) {
            lastMoveTarget = before.points[0];
        } else if (before.type == ElementType.kCGPathElementCloseSubpath) {
            lastMoveTarget = new BidiFormatter$Builder(0.0d, 0.0d);
        }
        count++;
    }

    private static double toDegrees(double d) {
        // The constant is 180/π, so π/2 radians becomes 90 degrees.
        return d * 57.29577951308232;
    }
}
