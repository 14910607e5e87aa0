package com.alralin.commons.upi

/**
 * The ways of paying by UPI.
 */
enum class UPI {
    GPAY,
    PHONEPE,
    UPI_INTENT,
    UPI_COLLECT,
    UPI_ERROR
}
