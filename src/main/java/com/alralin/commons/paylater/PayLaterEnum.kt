package com.alralin.commons.paylater

/**
 * Pay-later providers the SDK supports, with the name shown to the user.
 */
enum class PayLaterEnum(val displayName: String) {
    LAZY_PAY("LazyPay")
}
