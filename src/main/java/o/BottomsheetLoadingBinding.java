/*
 * View binding for a loading bottom sheet. inflate builds the layout, attaches it only when asked,
 * and wraps its root together with the message view.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding of bottomsheet_loading: a progress and its message. */
public final class BottomsheetLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView message;

    private BottomsheetLoadingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The message view is looked up once here.
        message = rootView.findViewById(R.id.message);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomsheetLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's root rather than the parent. The
        // root is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottomsheet_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new BottomsheetLoadingBinding((LinearLayout) root);
    }
}
