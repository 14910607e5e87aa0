package core

/**
 * The page that the OTP sheet works on.
 */
interface OtpBridge {
    /** Runs a script the OTP sheet builds (fill the OTP, resend, focus the input) in the page. */
    interface OtpCallback {
        fun dispatch(script: String)
    }
}
