package internal;

import o.PhoneVerificationModel;

/** Hears the OTP login screen's taps (internal.OtpLoginBindingImpl). */
public interface OtpLoginClickHandler {
    void onResendClick();

    void onSignUpClick();

    void onCheckboxClick(PhoneVerificationModel viewModel);

    void onFrame();

    void onErrorTextClick();

    void onCloseClick();
}
