/*
 * Keeps the content view clear of the soft keyboard by watching global layouts of the activity's
 * decor view. On each layout it compares the screen height with the bottom of the visible window
 * frame. It sets the content view's bottom padding to that gap plus a stored inset, or back to
 * zero when there is no gap. attach and detach add and remove the one stored listener, so detach
 * removes exactly what attach added.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class KeyboardPaddingHelper {
 private FragmentActivity activity;
 private View contentView;
 private final KeyboardPaddingHelper.KeyboardListener listener;
 private final View decorView;
 private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
 /**
  * Extra height recorded whenever the visible frame's bottom lies below the screen height; it is
  * added to every positive gap.
  */
 private int keyboardInset;

 public KeyboardPaddingHelper(FragmentActivity activity, View contentView, KeyboardPaddingHelper.KeyboardListener listener, boolean attachListener) {
  Intrinsics.checkNotNullParameter(activity, "activity");

  Intrinsics.checkNotNullParameter(contentView, "contentView");

  this.activity = activity;
  this.contentView = contentView;
  this.listener = listener;
  View windowDecorView = activity.getWindow().getDecorView();
  Intrinsics.checkNotNullExpressionValue(windowDecorView, "activity.window.decorView");
  this.decorView = windowDecorView;
  this.layoutListener = () -> {
   adjustPadding(this);
  };

  // Reads the inset once up front so the very first layout pass already includes it.
  this.updateKeyboardInset();
  if (attachListener) {
   this.attach();
  }

 }

 // Bit 4 of mask drops the listener, bit 8 forces attaching.
 public KeyboardPaddingHelper(FragmentActivity activity, View contentView, KeyboardPaddingHelper.KeyboardListener listener, boolean attachListener, int mask) {
  this(activity, contentView, (mask & 4) != 0 ? null : listener, (mask & 8) != 0 ? true : attachListener);
 }

 // Pads the content view by the keyboard height whenever the visible frame shrinks.
 private static final void adjustPadding(KeyboardPaddingHelper helper) {
  Intrinsics.checkNotNullParameter(helper, "this$0");
  Rect visibleArea = new Rect();
  helper.decorView.getWindowVisibleDisplayFrame(visibleArea);
  // Example: a screen height of 2000 and a visible bottom of 1200 give 800, so with an inset of 0
  // the padding becomes 800. A bottom of 2100 gives -100, which stores an inset of 100 and clears
  // the padding.
  int ht = helper.activity.getResources().getDisplayMetrics().heightPixels - visibleArea.bottom;
  if (ht < 0) {
   helper.keyboardInset = Math.abs(ht);
  }
  if (ht > 0) {
   // The padding and the listener are touched only when the value changes, so repeated layouts at
   // the same height notify only once.
   if (helper.contentView.getPaddingBottom() != ht + helper.keyboardInset) {
    helper.contentView.setPadding(0, 0, 0, ht + helper.keyboardInset);
    KeyboardPaddingHelper.KeyboardListener keyboardListener = helper.listener;
    if (keyboardListener != null) {
     keyboardListener.onKeyboardOpen();
    }
   }
  } else if (helper.contentView.getPaddingBottom() != 0) {
   helper.contentView.setPadding(0, 0, 0, 0);
  }
 }

 public final void attach() {
  decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
 }

 public final void detach() {
  decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
 }


 private final void updateKeyboardInset() {
  Rect visibleArea = new Rect();
  decorView.getWindowVisibleDisplayFrame(visibleArea);
  int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
  int ht = screenHeight - visibleArea.bottom;
  if (ht < 0) {
   keyboardInset = Math.abs(ht);
  }
 }

 public interface KeyboardListener {
  void onKeyboardOpen();
 }
}
