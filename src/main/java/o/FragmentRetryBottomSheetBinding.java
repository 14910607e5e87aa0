/*
 * Binds the retry bottom sheet layout and keeps its later and retry buttons. inflate builds the
 * view from fragment_retry_bottom_sheet, and bind checks each required child, returning a binding
 * or throwing with the first missing id.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentRetryBottomSheetBinding implements ViewBinding {
    public final MaterialButton btnActionLater;
    public final MaterialButton btnActionRetry;
    private final ConstraintLayout rootView;

    private FragmentRetryBottomSheetBinding(ConstraintLayout rootView2, MaterialButton btnActionLater2, MaterialButton btnActionRetry2) {
        this.rootView = rootView2;
        this.btnActionLater = btnActionLater2;
        this.btnActionRetry = btnActionRetry2;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static FragmentRetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // Inflated unattached and added to parent only when z is true, which then requires a
        // non-null parent.
        View inflate = inflater.inflate(PaymentSheetResources.Layout.fragment_retry_bottom_sheet, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentRetryBottomSheetBinding bind(View view) {
        int i = PaymentSheetResources.Id.btn_action_later;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = PaymentSheetResources.Id.btn_action_retry;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton2 != null) {
                i = PaymentSheetResources.Id.tv_description;
                // The title and description text views must be present but are not kept in the
                // binding.
                if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                    i = PaymentSheetResources.Id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                        // The root view must be a ConstraintLayout for this cast to succeed.
                        return new FragmentRetryBottomSheetBinding((ConstraintLayout) view, materialButton, materialButton2);
                    }
                }
            }
        }
        // i still holds the id whose lookup failed, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
