/*
 * Tracks a popup window together with its animator, an attached content view and five
 * global-layout listeners, and tears them all down once. dismiss is guarded by the dismissed flag,
 * so only the first call dismisses the window. onDismiss, the window's dismiss callback, stops the
 * animator, detaches the content view, unregisters the listeners and drops the references.
 */
package o;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public class PopupHelper implements PopupWindow.OnDismissListener {

  private AnimatorSet animator;

  private PopupWindow popupWindow;

  private ViewGroup parent;

  private View contentView;

  /**
   * Each listener is kept in its own field so onDismiss can unregister it by identity.
   */
  private ViewTreeObserver.OnGlobalLayoutListener windowLayoutListener;

  private ViewTreeObserver.OnGlobalLayoutListener scrollListener;

  private ViewTreeObserver.OnGlobalLayoutListener arrowLayoutListener;

  private ViewTreeObserver.OnGlobalLayoutListener anchorListener;

  private ViewTreeObserver.OnGlobalLayoutListener bottomListener;

  private boolean dismissed;

  public void dismiss() {
    // Also set by onDismiss, so a dismiss call after the window has closed does nothing.
    if (dismissed) {
      return;
    }
    dismissed = true;
    if (null != popupWindow) {
      popupWindow.dismiss();
    }
  }

  @Override
  public void onDismiss() {
    dismissed = true;
    if (null != animator) {
      // Listeners are removed before end, so ending the animation fires no end callbacks into the
      // closing popup.
      animator.removeAllListeners();
      animator.end();
      animator.cancel();
      animator = null;
    }
    // The content view is removed only when both references are set; both are cleared either way.
    if (null != parent && null != contentView) {
      parent.removeView(contentView);
    }
    parent = null;
    contentView = null;
    // Listeners are removed from the window's content view, so this must run before popupWindow is
    // set to null below.
    ViewTreeUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), arrowLayoutListener);
    ViewTreeUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), scrollListener);
    ViewTreeUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), windowLayoutListener);
    ViewTreeUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), bottomListener);
    ViewTreeUtils.removeOnGlobalLayoutListener(popupWindow.getContentView(), anchorListener);
    popupWindow = null;
  }
}
