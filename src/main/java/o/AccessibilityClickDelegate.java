/*
 * An accessibility delegate that makes its host report itself to accessibility services as a
 * Button. It sends click actions to the stored view's performClick and passes every other action
 * to the default handling.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickDelegate extends androidx.core.view.AccessibilityDelegateCompat {

    public final View view;

    public AccessibilityClickDelegate(View view) {
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
                                                  AccessibilityNodeInfoCompat info) {
        // Giving a host without listeners a DefaultClickListener also marks it clickable, so it is
        // offered as a clickable node. A host that already has listeners keeps them.
        if (host != null && !host.hasOnClickListeners()) {
            host.setOnClickListener(new DefaultClickListener());
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (info != null) {
            info.setClassName(Button.class.getName());
        }
    }

    public static final void noop() {
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The click goes to the stored view, which may differ from the host. When that view is
        // null, the action falls through to super.
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK && this.view != null) {
            return this.view.performClick();
        }

        return super.performAccessibilityAction(host, action, args);
    }
}
