package com.alralin.commons.upi

/**
 * The UPI apps the user can pay with.
 */
data class UpiAppsResponse(val apps: List<UpiApp>)
