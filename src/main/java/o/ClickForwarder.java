package o;

import android.view.View;

/**
 * Forwards each click to getTitleTextView.handleClick for the stored target. The clicked view is
 * ignored.
 */
public final class ClickForwarder implements View.OnClickListener {
	   public final getTitleTextView target;

	   public ClickForwarder(getTitleTextView target) {
	      this.target = target;
	   }

	   @Override
	   public final void onClick(View it) {
	      getTitleTextView.handleClick(this.target);
	   }
	}
