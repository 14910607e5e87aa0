/*
 * Finishes a fallback availability check by emitting one UPIApp and completing the emitter. The
 * app's name is the deposit channel's raw value, or the UPI name when toDepositChannel returns
 * null. The second argument is false and the third is the availability flag it receives.
 */
package com.app.dream11.react

import com.alralin.commons.upi.UPI
import io.reactivex.ObservableEmitter as showForType

class InitSettingsDefaultCallback(
    private val emitter: showForType<List<D11PaymentManager.UPIApp>>,
    private val upi: UPI
) : (Boolean) -> Unit {

    override fun invoke(isAvailable: Boolean) {
        val depositChannel = D11PaymentManager.toDepositChannel(upi)
        // For example, a UPI with no deposit channel is reported under upi.name.
        val channel = depositChannel?.rawValue ?: upi.name

        emitter.onNext(
            listOf(
                D11PaymentManager.UPIApp(
                    channel,
                    false,
                    isAvailable
                )
            )
        )
        emitter.onComplete()
    }
}
