/*
 * Turns the bounds into a size through the sizing source, then forwards to the float-size place
 * overload.
 */
package o;

import android.graphics.RectF;

public class LabelPlacer {
   public void place(PlacementTarget target, float x, float y, RectF bounds, CornerSizing sizeSource) {
      this.place(target, x, y, sizeSource.sizeFor(bounds));
   }

   public void place(PlacementTarget target, float x, float y, float size) {
   }
}
