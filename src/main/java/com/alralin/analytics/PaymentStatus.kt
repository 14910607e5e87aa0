package com.alralin.analytics

/** A payment's outcome as the SDK's events report it. */
enum class PaymentStatus {
    CANCELLED
}
