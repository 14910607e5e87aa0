/*
 * Routes each click to PopupController.handleDismiss for the stored controller, regardless of
 * which View was clicked.
 */
package o;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final PopupController callbacks;

  public DismissClickListener(PopupController callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final void onClick(View view) {
    PopupController.handleDismiss(this.callbacks);
  }
}
