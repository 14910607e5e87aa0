/*
 * Inflates the bottomsheet_dpay layout and finds its title, message and two buttons once, so
 * callers use fields instead of repeated lookups. The private constructor leaves inflate as the
 * only way to build one.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding of bottomsheet_dpay (DPayBottomSheet): a title, a message and two buttons. */
public final class BottomsheetDpayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView message;
    public final Button primaryButton;
    public final Button secondaryButton;

    private BottomsheetDpayBinding(LinearLayout rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        message = rootView.findViewById(R.id.message);
        primaryButton = rootView.findViewById(R.id.primaryButton);
        secondaryButton = rootView.findViewById(R.id.secondaryButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomsheetDpayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand keeps root as the inflated
        // LinearLayout; with true, inflate would return parent and the cast below could fail.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottomsheet_dpay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomsheetDpayBinding((LinearLayout) root);
    }
}
