package o;

import android.view.View;

/**
 * Forwards each click to ClickTarget.handleClick for the stored target. The clicked view is
 * ignored.
 */
public final class ClickForwarder implements View.OnClickListener {
	   public final ClickTarget target;

	   public ClickForwarder(ClickTarget target) {
	      this.target = target;
	   }

	   @Override
	   public final void onClick(View it) {
	      ClickTarget.handleClick(this.target);
	   }
	}
