/*
 * Binds the fragment_upi_collect layout: inflate builds the tree and hands its root to bind. bind
 * finds one button and the root of an included layout, wraps the latter in
 * UpiCollectLayoutBinding, and stores both with the root. A missing view ends in an exception
 * naming its id, never in a partial binding.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

public final class FragmentUpiCollectBinding implements ViewBinding {
    public final MaterialButton btnContinue;
    private final ConstraintLayout rootView;
    public final UpiCollectLayoutBinding upiInput;

    /**
     * Field names differ from the layout ids: request_amount_button becomes btnContinue and
     * upi_collect_layout becomes upiInput.
     */
    private FragmentUpiCollectBinding(ConstraintLayout rootView, MaterialButton requestAmountButton, UpiCollectLayoutBinding upiCollectLayout) {
        this.rootView = rootView;
        this.btnContinue = requestAmountButton;
        this.upiInput = upiCollectLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentUpiCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUpiCollectBinding bind(View rootView) {
        int id = R.id.request_amount_button;
        MaterialButton requestAmountButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (requestAmountButton != null) {
            id = R.id.upi_collect_layout;
            View upiCollectLayout = ViewBindings.findChildViewById(rootView, id);
            if (upiCollectLayout != null) {
                // The included layout's views are reached through this nested binding, which is
                // built only after its root is found.
                UpiCollectLayoutBinding binding = UpiCollectLayoutBinding.bind(upiCollectLayout);
                return new FragmentUpiCollectBinding((ConstraintLayout) rootView, requestAmountButton, binding);
            }
        }
        // id holds whichever lookup failed. For example, if the button is present but
        // upi_collect_layout is not, the message names upi_collect_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
