package com.alralin.commons

/**
 * Health of a payment instrument; rank orders healthy ones first.
 */
enum class HealthStatus(val rank: Int) {
    UP(0),
    DOWN(1);

    companion object {
        @JvmStatic
        fun getObject(disablePayment: Boolean, message: String?): HealthStatus =
            if (disablePayment) DOWN else UP
    }
}
