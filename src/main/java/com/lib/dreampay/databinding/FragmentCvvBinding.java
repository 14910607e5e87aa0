/*
 * Inflates fragment_cvv and looks up its three required views in the same call; there is no
 * separate bind method. A missing view fails at inflation time instead of when the field is used.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.ui.commons.SecureEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/** View binding of fragment_cvv: a saved card's CVV field and the pay button. */
public final class FragmentCvvBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout cvvLayout;
    public final SecureEditText cvvNumber;
    public final MaterialButton btnPay;

    private FragmentCvvBinding(LinearLayout rootView, TextInputLayout cvvLayout, SecureEditText cvvNumber, MaterialButton btnPay) {
        this.rootView = rootView;
        this.cvvLayout = cvvLayout;
        this.cvvNumber = cvvNumber;
        this.btnPay = btnPay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCvvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached to here. The root is added by hand
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById searches the views below the root, so each id must be a descendant of
        // the root.
        TextInputLayout cvvLayout = ViewBindings.findChildViewById(root, R.id.cvvLayout);
        SecureEditText cvvNumber = ViewBindings.findChildViewById(root, R.id.cvvNumber);
        MaterialButton btnPay = ViewBindings.findChildViewById(root, R.id.btnPay);
        // If attachToParent was true, the root is already in parent when this exception is thrown.
        if (cvvLayout == null || cvvNumber == null || btnPay == null) {
            throw new NullPointerException("Missing required view in fragment_cvv");
        }
        // Needs a LinearLayout root; any other root type throws ClassCastException.
        return new FragmentCvvBinding((LinearLayout) root, cvvLayout, cvvNumber, btnPay);
    }
}
