/*
 * Makes accessibility services treat a view as plain text: the node is reported as a TextView with
 * no click action and not clickable.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class PlainTextAccessibilityDelegate extends AccessibilityDelegateCompat {

    @Override
    public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        // A view with no listener of its own gets a NoOpClickListener before the node is built,
        // while an existing listener stays in place.
        if (!(v == null || v.hasOnClickListeners())) {
            v.setOnClickListener(new NoOpClickListener());
        }
        super.onInitializeAccessibilityNodeInfo(v, info);
        // These settings run after super, so they override what the default delegate put on the
        // node.
        if (info != null) {
            info.setClassName(TextView.class.getName());
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            info.setClickable(false);
        }
    }

    public static final void noOp() {
    }
}
