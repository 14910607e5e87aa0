package fonts

/**
 * The automator's switches for payments, as the payment gateway and the React payment manager read them. This build
 * is no automator build: payments are not mocked, no wallet redirect is set, and each gateway call runs at once.
 */
open class PaymentFeature : shared.EventTracker {
    open fun shouldMockPayments(): Boolean = false

    open fun isWalletRedirectEnabled(): Boolean = false

    open fun walletRedirectAppName(): String? = null

    fun getItems(): PaymentFeature = this

    fun dispatch(call: () -> Unit) = call()
}
