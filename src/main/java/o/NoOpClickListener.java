package o;

import android.view.View;

/** The click listener that PlainTextAccessibilityDelegate gives a view without one (in no file): its click is the delegate's noOp. */
final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        PlainTextAccessibilityDelegate.noOp();
    }
}
