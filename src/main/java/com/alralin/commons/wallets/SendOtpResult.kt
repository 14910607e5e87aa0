/*
 * Carries the mobile number and validate token returned by an OTP send.
 */
package com.alralin.commons.wallets

data class SendOtpResult(
    val mobileNumber: String,
    val validateToken: String
)
