/*
 * When the dialog is cancelled, passes the event listener and builder stored at construction to
 * PopupController.handleCancel; the DialogInterface argument itself goes unused.
 */
package o;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final EventListeners.EventListener2 eventListener;
  public final DialogBuilder builder;

  public DialogCancelListener(EventListeners.EventListener2 eventListener, DialogBuilder builder) {
    this.eventListener = eventListener;
    this.builder = builder;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    PopupController.handleCancel(this.eventListener, this.builder);
  }
}
