package o

/**
 * A step of the mobile-verify flow for its sheet: 1 verified, 2 resend available, 3 enter the OTP
 * again, 4 OTP sent (start the resend timer), 5 stop the timer, 6 already verified, 7 show the error,
 * 8 signed out (go to the pre-login screen).
 */
class MobileVerifyEvent(val code: Int)
