/*
 * inflate builds retry_bottom_sheet without attaching it, adds it to parent only when asked, and
 * wraps the LinearLayout root; the constructor then looks up the two buttons by id, and each stays
 * null if the layout lacks it.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding of retry_bottom_sheet: its try-again and cancel buttons. */
public final class RetryBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button retryButton;
    public final Button cancelButton;

    private RetryBottomSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        retryButton = rootView.findViewById(R.id.retry_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the inflater return the layout's own root, which the
        // LinearLayout cast below needs.
        View root = inflater.inflate(R.layout.retry_bottom_sheet, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return new RetryBottomSheetBinding((LinearLayout) root);
    }
}
