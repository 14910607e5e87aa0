/*
 * Click listener that keeps its seven constructor arguments and, on each click, hands them
 * unchanged and in the same order to the static h.InstrumentAction call; the clicked view is
 * ignored.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.h;

public final class RatingViewClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    h.InstrumentAction(this.ratingView, this.index, this.textView, this.width, this.height, this.style, this.actionId);
   }

  public RatingViewClickListener(h ratingView, int index, TextView textView, int width, int height, MediaStyle style, Integer actionId) {
      this.ratingView = ratingView;
      this.index = index;
      this.textView = textView;
      this.width = width;
      this.height = height;
      this.style = style;
      this.actionId = actionId;
   }

   public final h ratingView;
   /**
    * Passed through as given; no range check is made here.
    */
   public final int index;
   public final TextView textView;
   public final int width;
   public final int height;
   public final MediaStyle style;
   public final Integer actionId;
}
