package core

/** The steps of the wallet link screen: the account to link, then the OTP sent to its number. */
sealed class LinkStep {
    data class Form(val base64Request: String, val checksum: String, val credentialEditable: Boolean) : LinkStep()
    data class Verify(val base64Request: String, val checksum: String, val mobileNumber: String, val validateToken: String) : LinkStep()
}
