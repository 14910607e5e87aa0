package com.alralin.commons

/**
 * Why a payment option is or isn't available.
 */
enum class AvailabilityCode {
    SUCCESS,
    HEALTH_DOWN,
    APP_NOT_INSTALLED,
    UPI_NOT_REGISTERED,
    REQUEST_FAILED
}
