package o;

import android.view.View;

/** The click listener that AccessibilityClickDelegate gives a host without one (in no file): its click is the delegate's noop. */
final class DefaultClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AccessibilityClickDelegate.noop();
    }
}
