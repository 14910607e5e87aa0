package com.alralin.commons.upi

/** Whether the UPI app of this name is installed. */
data class UpiAppStatus(val name: String, val isAvailable: Boolean)
