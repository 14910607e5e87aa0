package shared;

/**
 * Told of the OTP helper view's buttons and timers.
 */
public interface OTPHelperEventListener {
    void onEnterOtpManually();

    void onManualEntry();

    void onResendOtp();

    /** interactionType is "auto" when the auto-submit countdown ends, "manual" when the user taps submit. */
    void onSubmitOtp(String otpValue, String interactionType);

    void onCancelAutoSubmit();

    void onOtpWaitTimeout();
}
