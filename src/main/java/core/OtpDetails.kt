package core

/**
 * What reading one SMS gave: the OTP when the sender, body and OTP regexes all matched, and the names of the parts
 * that matched.
 */
class OtpDetails(private val otp: String?, private val details: List<String>?) {
    fun getOtp(): String? = otp

    fun isAutoSubmit(): Boolean = otp != null

    fun getDetails(): List<String>? = details
}
