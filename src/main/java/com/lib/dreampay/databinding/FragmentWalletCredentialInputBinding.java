/*
 * Binds fragment_wallet_credential_input by looking up each view with findViewById in the
 * constructor. No view is checked for presence, so an id missing from the layout leaves its field
 * null. The failure then shows up only when that field is used. inflate is the only way to build
 * an instance.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding of fragment_wallet_credential_input: the account to link (logo, name, phone) and its submit button. */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView logo;
    public final TextView linkText;
    public final TextView phoneText;
    public final TextView descText;
    public final TextView infoBanner;
    public final Button submitButton;
    public final ProgressBar progressBar;

    /**
     * Each assignment casts the found view to the field's type. A view whose id matches but whose
     * class differs throws ClassCastException here.
     */
    private FragmentWalletCredentialInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        logo = rootView.findViewById(R.id.logo);
        linkText = rootView.findViewById(R.id.link_text);
        phoneText = rootView.findViewById(R.id.phone_text);
        descText = rootView.findViewById(R.id.desc_text);
        infoBanner = rootView.findViewById(R.id.info_banner);
        submitButton = rootView.findViewById(R.id.submit_button);
        // The id is written progressBar, unlike the snake_case ids above, and must match the
        // layout exactly.
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletCredentialInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but never attached by the inflater. When
        // attachToParent is true, the root is added below, and parent must then not be null.
        View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Needs a LinearLayout root, or it throws ClassCastException before any view is looked up.
        return new FragmentWalletCredentialInputBinding((LinearLayout) root);
    }
}
