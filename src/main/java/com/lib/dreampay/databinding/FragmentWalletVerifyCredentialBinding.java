/*
 * Binds fragment_wallet_verify_credential in the same way as the credential-input binding. inflate
 * builds the tree, and the constructor fills every field with findViewById from the root. No field
 * is checked, so a view absent from the layout leaves its field null until first use.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/** View binding of fragment_wallet_verify_credential: the OTP field, its resend timer and the verify button. */
public final class FragmentWalletVerifyCredentialBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvPayLaterTitle;
    /**
     * Holds the OTP TextInputLayout, not its inner field. The text box is reached through
     * getEditText on this layout.
     */
    public final TextInputLayout tilOtp;
    public final TextView tvOtpError;
    /**
     * The resend controls are four separate fields: a placeholder, a button, a timer and the
     * timer's text. Each is shown or hidden on its own by whoever uses the binding.
     */
    public final TextView tvResendTimerPlaceholder;
    public final Button btnResend;
    public final TextView tvResendTimer;
    public final TextView tvResendTimerText;
    public final TextView tvPayLaterDueDate;
    public final HyperLinkTextView tvTnc;
    public final Button btnVerify;
    public final ProgressBar progressBar;

    /**
     * A view whose id matches but whose class differs from its field's type throws
     * ClassCastException during construction.
     */
    private FragmentWalletVerifyCredentialBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvPayLaterTitle = rootView.findViewById(R.id.tv_pay_later_title);
        tilOtp = rootView.findViewById(R.id.til_otp);
        tvOtpError = rootView.findViewById(R.id.tv_otp_error);
        tvResendTimerPlaceholder = rootView.findViewById(R.id.tv_resend_timer_placeholder);
        btnResend = rootView.findViewById(R.id.btn_resend);
        tvResendTimer = rootView.findViewById(R.id.tv_resend_timer);
        tvResendTimerText = rootView.findViewById(R.id.tv_resend_timer_text);
        tvPayLaterDueDate = rootView.findViewById(R.id.tv_pay_later_due_date);
        tvTnc = rootView.findViewById(R.id.tv_tnc);
        btnVerify = rootView.findViewById(R.id.btn_verify);
        progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletVerifyCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView. With false, the caller must
        // add getRoot itself.
        View root = inflater.inflate(R.layout.fragment_wallet_verify_credential, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Needs a LinearLayout root, or it throws ClassCastException.
        return new FragmentWalletVerifyCredentialBinding((LinearLayout) root);
    }
}
