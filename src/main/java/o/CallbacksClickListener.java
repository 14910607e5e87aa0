/*
 * Routes each click to PopupController.handleClick for the controller given at construction; the
 * clicked View is ignored.
 */
package o;

import android.view.View;

public final class CallbacksClickListener implements View.OnClickListener {
  public final PopupController callbacks;

  public CallbacksClickListener(PopupController callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final void onClick(View view) {
    PopupController.handleClick(this.callbacks);
  }
}
