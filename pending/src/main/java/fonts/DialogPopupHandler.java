/*
 * Adapts a listener callback: valueOf casts the received object to AppCompatSpinner$DialogPopup
 * and hands it, with the stored PlaybackException, to AppCompatSpinner$2.access$6400.
 */
package fonts;

import com.fentavio.storyly.exoplayer2.common.PlaybackException;

import o.AppCompatCheckBox;
import o.AppCompatSpinner$2;
import o.AppCompatSpinner$DialogPopup;

public final class DialogPopupHandler implements AppCompatCheckBox.values {
  public final AppCompatSpinner$DialogPopup.values listener;
  public final PlaybackException exception;

  public DialogPopupHandler(AppCompatSpinner$DialogPopup.values listener, PlaybackException exception) {
    this.listener = listener;
    this.exception = exception;
  }

  @Override
  public final void valueOf(final Object popup) {
    // A popup of any other type makes this cast throw ClassCastException.
    AppCompatSpinner$2.access$6400(exception, (AppCompatSpinner$DialogPopup) popup);
  }
}
