package com.alralin.commons.upi

/**
 * A UPI app on the device: its activity, package, label and the server's health for it.
 */
data class UpiApp(
    val activityName: String,
    val packageName: String,
    val displayName: String,
    val upiHealth: UpiAppHealth?
)
