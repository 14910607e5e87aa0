package o

/**
 * A one-time code that reached the app, posted on the event bus to the screen waiting for it;
 * [source] says where it came from (0: an SMS that SMSReceiver read).
 */
class OtpEvent(val otp: String, val source: Int)
