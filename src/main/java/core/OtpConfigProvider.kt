package core

/**
 * Supplies the OTP settings of the page now shown, null while none applies.
 */
interface OtpConfigProvider {
    fun getOtpConfig(): OtpConfig?
}
