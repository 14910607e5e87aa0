package core

/**
 * Told of each SMS the telephony receiver reads: its sender and body.
 */
interface SmsListener {
    fun onSmsReceived(sender: String?, message: String?)
}
