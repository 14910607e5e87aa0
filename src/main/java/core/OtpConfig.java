package core;

/**
 * The OTP settings of one bank page: the input and submit selectors, the resend link, the wait and resend limit.
 */
public final class OtpConfig {
    private final String inputSelector;
    private final String otpPattern;
    private final String resendAction;
    private final Integer timer;
    private final Integer resendLimit;
    private final boolean autoAbortOnTimeout;

    public OtpConfig(String inputSelector, String otpPattern, String resendAction, Integer timer, Integer resendLimit,
            boolean autoAbortOnTimeout) {
        this.inputSelector = inputSelector;
        this.otpPattern = otpPattern;
        this.resendAction = resendAction;
        this.timer = timer;
        this.resendLimit = resendLimit;
        this.autoAbortOnTimeout = autoAbortOnTimeout;
    }

    public String getInputSelector() {
        return inputSelector;
    }

    /** The selector of the button that submits the OTP. */
    public String getOtpPattern() {
        return otpPattern;
    }

    /** The selector of the resend link. */
    public String getResendAction() {
        return resendAction;
    }

    public Integer getTimer() {
        return timer;
    }

    public Integer getResendLimit() {
        return resendLimit;
    }

    public boolean isAutoAbortOnTimeout() {
        return autoAbortOnTimeout;
    }
}
