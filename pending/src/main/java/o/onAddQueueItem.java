/*
 * Builds the outline of a polygon or star as an Android Path from animated inputs: point count,
 * position, rotation, outer and inner radius, and outer and inner roundedness. The constructor
 * turns each PolystarShape property into a holder with Instrument(), gives it to the layer, and
 * passes this object to the holder's valueOf. values() only marks the cached path stale and asks
 * the drawable to redraw. valueOf() rebuilds the path when it is stale, then applies the
 * simultaneous trim paths gathered in valueOf(List, List), and $values routes a property key to
 * the matching holder.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class onAddQueueItem implements onCustomAction, onPrepareFromMediaId.values, onFastForward {
  /**
   * Reused for every build: it is reset at the start of each rebuild and returned as is while
   * pathValid is true.
   */
  private final Path path = new Path();
  /**
   * Receives simultaneous trim paths through $values in valueOf(List, List), and is applied to the
   * finished outline through its valueOf(Path).
   */
  private final setPlaybackState trimPaths = new setPlaybackState();
  private final LottieDrawable drawable;
  private final String name;
  private final PolystarShape.Type type;
  /**
   * Set from isHidden(); when true, valueOf() returns the reset, empty path without building any
   * geometry.
   */
  private final boolean isEmpty;
  /**
   * Read only by the star builder, where it negates the angle step so vertices run the other way
   * round.
   */
  private final boolean reversed;
  private final onPrepareFromMediaId<?, Float> points;
  private final onPrepareFromMediaId<?, PointF> position;
  private final onPrepareFromMediaId<?, Float> rotation;
  private final onPrepareFromMediaId<?, Float> outerRadius;
  private final onPrepareFromMediaId<?, Float> outerRoundedness;
  /**
   * Non-null only for STAR shapes; $values checks for null, and buildStarPath, which reads
   * innerRadius directly, runs only for STAR.
   */
  private final onPrepareFromMediaId<?, Float> innerRadius;
  private final onPrepareFromMediaId<?, Float> innerRoundedness;
  /**
   * Starts false, so the first valueOf() call builds the path.
   */
  private boolean pathValid;

  public onAddQueueItem(
      LottieDrawable drawable, MediaSessionCompat$MediaSessionImplBase$Command layer, PolystarShape polystarShape) {
    this.drawable = drawable;
    name = polystarShape.getName();
    type = polystarShape.getType();
    isEmpty = polystarShape.isHidden();
    reversed = polystarShape.isReversed();
    points = polystarShape.getPoints().Instrument();
    position = polystarShape.getPosition().Instrument();
    rotation = polystarShape.getRotation().Instrument();
    outerRadius = polystarShape.getOuterRadius().Instrument();
    outerRoundedness = polystarShape.getOuterRoundedness().Instrument();
    // Only stars have inner values; polygons keep these null, so each later use is guarded by the
    // same type test or a null check.
    if (type == PolystarShape.Type.STAR) {
      innerRadius = polystarShape.getInnerRadius().Instrument();
      innerRoundedness = polystarShape.getInnerRoundedness().Instrument();
    } else {
      innerRadius = null;
      innerRoundedness = null;
    }

    layer.values(points);
    layer.values(position);
    layer.values(rotation);
    layer.values(outerRadius);
    layer.values(outerRoundedness);
    if (type == PolystarShape.Type.STAR) {
      layer.values(innerRadius);
      layer.values(innerRoundedness);
    }

    // Passes this object, an onPrepareFromMediaId.values, to each holder's valueOf; the inner
    // holders are skipped for polygons because they are null there.
    points.valueOf(this);
    position.valueOf(this);
    rotation.valueOf(this);
    outerRadius.valueOf(this);
    outerRoundedness.valueOf(this);
    if (type == PolystarShape.Type.STAR) {
      innerRadius.valueOf(this);
      innerRoundedness.valueOf(this);
    }
  }

  @Override
  public void values() {
    invalidate();
  }

  private void invalidate() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override
  public void valueOf(List<setPlaybackToRemote> contentsBefore, List<setPlaybackToRemote> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      setPlaybackToRemote content = contentsBefore.get(i);
      if (content instanceof onPrepare) {
        onPrepare trimPath = (onPrepare) content;
        if (trimPath.HaptikSDK$a() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.$values(trimPath);
          trimPath.InstrumentAction(this);
        }
      }
    }
  }

  @Override
  public Path valueOf() {
    if (pathValid) {
      return path;
    }
    path.reset();

    if (isEmpty) {
      // A hidden shape is still marked valid, so the empty path is reused until invalidate()
      // clears the flag.
      pathValid = true;
      return path;
    }

    switch (type) {
      case POLYGON:
        buildPolygonPath();
        break;
      case STAR:
        buildStarPath();
        break;
      default:
        // Do nothing.
    }

    path.close();

    trimPaths.valueOf(path);
    pathValid = true;
    return path;
  }

  @Override
  public String InstrumentAction() {
    return this.name;
  }

  /**
   * Places alternating outer and inner vertices around the origin, then shifts them by position.
   * For example, 5 points at rotation 0 give anglePerPoint 72 and half 36 degrees: moveTo the
   * outer radius at -90, then ten vertices (ceil(5) * 2) at -54, -18, and so on up to 270, which
   * lands back on the start.
   */
  private void buildStarPath() {
    float numPoints = points.ah$b().floatValue();
    float rotationDeg = 0.0f;
    if (rotation != null) {
      rotationDeg = rotation.ah$b().floatValue();
    }

    // Start from pointing straight up.
    double currentAngle = Math.toRadians(rotationDeg - 90.0);
    float anglePerPoint = (float) (2 * Math.PI / numPoints);
    if (reversed) {
      anglePerPoint *= -1.0f;
    }

    float halfAnglePerPoint = anglePerPoint / 2.0f;

    // Fractional part of the point count.
    float partialPointAmount = numPoints - (int) numPoints;

    // A fractional count moves the start forward by the unused part of the half step: 4.5 points
    // give anglePerPoint 80 and half 40, so the start moves by 0.5 * 40 = 20, from -90 to -70
    // degrees.
    if (partialPointAmount != 0) {
      currentAngle += (1.0f - partialPointAmount) * halfAnglePerPoint;
    }

    float outerRadiusValue = outerRadius.ah$b().floatValue();
    float innerRadiusValue = innerRadius.ah$b().floatValue();
    // Roundedness arrives as a percentage and is turned into a fraction, so 50 becomes 0.5; a null
    // holder means no rounding.
    final float innerRoundedness =
        this.innerRoundedness != null ? this.innerRoundedness.ah$b() / 100f : 0;
    final float outerRoundedness =
        this.outerRoundedness != null ? this.outerRoundedness.ah$b() / 100f : 0;

    float partialPointRadius;
    float x;
    float y;

    if (partialPointAmount != 0) {
      // A fractional point count starts the path at a partial point.
      partialPointRadius =
          (outerRadiusValue - innerRadiusValue) * partialPointAmount + innerRadiusValue;
      // The partial radius sits between the two radii in proportion to the fraction: outer 100,
      // inner 50 and 0.5 give 50 * 0.5 + 50 = 75. The first step then adds 80 * 0.5 / 2 = 20
      // degrees, so the first vertex lands at -50.
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      x = (float) (outerRadiusValue * Math.cos(currentAngle));
      y = (float) (outerRadiusValue * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
      // A zero value here also acts as the flag that tells the loop the count is whole.
      partialPointRadius = 0;
    }

    float previousX = x;
    float previousY = y;

    // True goes to the outer radius, false to the inner radius.
    boolean isDeepPoint = false;

    // Two vertices per point, rounded up, so 4.5 points also gives 10 iterations.
    double numPointsFraction = Math.ceil(numPoints) * 2;
    for (int i = 0; i < numPointsFraction; i++) {
      // The first vertex after the start is an inner one, because isDeepPoint starts false and
      // flips after every vertex.
      float radius = isDeepPoint ? outerRadiusValue : innerRadiusValue;

      float dTheta;
      // The next to last point only advances by the partial angle.
      if (partialPointRadius != 0 && i == numPointsFraction - 2) {
        // In the 4.5 example, iteration 8 sits at 270 degrees and then advances only 20 instead of
        // 40, so iteration 9 lands at 290, which is -70 degrees, exactly where moveTo began.
        dTheta = anglePerPoint * partialPointAmount / 2f;
      } else {
        dTheta = halfAnglePerPoint;
      }
      // The last point ends on the partial point radius.
      if (partialPointRadius != 0 && i == numPointsFraction - 1) {
        radius = partialPointRadius;
      }

      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // "cp" stands for "control point".
        double previousAngle = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
        float previousTangentX = (float) Math.cos(previousAngle);
        float previousTangentY = (float) Math.sin(previousAngle);

        double angle = (float) (Math.atan2(y, x) - Math.PI / 2);
        float tangentX = (float) Math.cos(angle);
        float tangentY = (float) Math.sin(angle);

        // cp1 belongs to the previous vertex, so it takes that vertex's radius and roundedness.
        // When isDeepPoint is false the current vertex is inner and the previous one was outer,
        // which is why these ternaries are swapped.
        float cp1Radius = isDeepPoint ? innerRadiusValue : outerRadiusValue;
        float cp1Roundedness = isDeepPoint ? innerRoundedness : outerRoundedness;
        // The handle length scales with radius and roundedness: radius 100 and roundedness 0.5
        // give 100 * 0.5 * 0.47829, about 23.9.
        float cp1Delta = cp1Radius * cp1Roundedness * 0.47829f;
        float cp1x = previousTangentX * cp1Delta;
        float cp1y = cp1Delta * previousTangentY;

        float cp2Radius = isDeepPoint ? outerRadiusValue : innerRadiusValue;
        float cp2Roundedness = isDeepPoint ? outerRoundedness : innerRoundedness;
        float cp2Delta = cp2Radius * cp2Roundedness * 0.47829f;
        float cp2x = tangentX * cp2Delta;
        float cp2y = cp2Delta * tangentY;

        // Scale the handles of the partial points.
        if (partialPointAmount != 0) {
          // Only the edges that touch a partial point shrink: the outgoing handle of the first
          // edge and the incoming handle of the last edge, each scaled by the fraction.
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPointsFraction - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }

        path.cubicTo(
            previousX - cp1x,
            previousY - cp1y,
            x + cp2x,
            y + cp2y,
            x,
            y);
      }

      currentAngle += dTheta;
      isDeepPoint = !isDeepPoint;

      // Kept so that the next edge's cp1 starts from this vertex.
      previousX = x;
      previousY = y;
    }

    PointF position = this.position.ah$b();
    path.offset(position.x, position.y);
    path.close();
  }

  /**
   * The count is floored, so 5.7 gives 5 sides, and every vertex uses the outer radius. For
   * example, 4 points at rotation 0 start at -90 degrees and step 90, adding vertices at 0, 90,
   * 180 and 270, the last of them back at the start.
   */
  private void buildPolygonPath() {
    int points = (int) Math.floor(this.points.ah$b());
    float rotationDeg = 0.0f;
    if (rotation != null) {
      rotationDeg = rotation.ah$b().floatValue();
    }

    // Start from pointing straight up.
    double currentAngle = Math.toRadians(rotationDeg - 90.0);
    double numPoints = points;
    float anglePerPoint = (float) (2 * Math.PI / numPoints);
    float roundedness = outerRoundedness.ah$b() / 100f;
    float radius = outerRadius.ah$b();

    float x;
    float y;
    // Move to the initial point.
    x = (float) (radius * Math.cos(currentAngle));
    y = (float) (radius * Math.sin(currentAngle));
    path.moveTo(x, y);
    currentAngle += anglePerPoint;

    float previousX = x;
    float previousY = y;
    // Add points for the rest of the shape.
    for (int i = 0; i < Math.ceil(numPoints); i++) {
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (roundedness != 0) {
        double previousAngle = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
        float previousTangentX = (float) Math.cos(previousAngle);
        float previousTangentY = (float) Math.sin(previousAngle);

        double angle = (float) (Math.atan2(y, x) - Math.PI / 2);
        float tangentX = (float) Math.cos(angle);
        float tangentY = (float) Math.sin(angle);

        // Handle length is a quarter of radius times roundedness, so radius 100 and roundedness
        // 0.4 give 10; both handles share it because every vertex has the same radius.
        float cpDelta = radius * roundedness * 0.25f;
        float cp1x = previousTangentX * cpDelta;
        float cp1y = previousTangentY * cpDelta;
        float cp2x = tangentX * cpDelta;
        float cp2y = cpDelta * tangentY;

        path.cubicTo(
            previousX - cp1x,
            previousY - cp1y,
            x + cp2x,
            y + cp2y,
            x,
            y);
      } else {
        path.lineTo(x, y);
      }

      previousX = x;
      previousY = y;

      currentAngle += anglePerPoint;
    }

    PointF position = this.position.ah$b();
    path.offset(position.x, position.y);
    path.close();
  }

  @Override
  public void InstrumentAction(clearCurrentControllerInfo keyPath, int depth, List<clearCurrentControllerInfo> accumulator, clearCurrentControllerInfo currentPartialKeyPath) {
    setErrorMessage.$values(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

   @SuppressWarnings("unchecked")
  @Override
  public <T> void $values(T property, getCustomAction<T> callback) {
    if (property == isActive.getSignupData) {
      points.values((getCustomAction<Float>) callback);
    } else if (property == isActive.isLogoutPending) {
      rotation.values((getCustomAction<Float>) callback);
    } else if (property == isActive.HaptikWebView) {
      position.values((getCustomAction<PointF>) callback);
    } else if (property == isActive.HaptikSDK$b && innerRadius != null) {
      innerRadius.values((getCustomAction<Float>) callback);
    } else if (property == isActive.getInitSettings) {
      outerRadius.values((getCustomAction<Float>) callback);
    } else if (property == isActive.invoke && innerRoundedness != null) {
      innerRoundedness.values((getCustomAction<Float>) callback);
    } else if (property == isActive.onXdkEvent) {
      outerRoundedness.values((getCustomAction<Float>) callback);
    }
  }
}
