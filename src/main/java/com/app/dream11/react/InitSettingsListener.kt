/*
 * Decides whether a UPI app is usable and reports it on the emitter as a one-element list. If the
 * availability response is true, it emits directly with the second UPIApp argument true. If it is
 * false, it falls back to a lookup in D11PaymentManager, whose callback emits with that argument
 * false and completes. An error emits an unavailable entry at once.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import io.reactivex.ObservableEmitter as showForType

class InitSettingsListener(
    private val emitter: showForType<List<D11PaymentManager.UPIApp>>,
    private val upi: UPI,
    private val appName: String,
    private val instrument: String
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
        when (response) {
            // Loading does nothing, so the emitter stays open until an error or a completion
            // arrives.
            Response.Loading -> Unit
            is Response.Error -> {
                val depositChannel = D11PaymentManager.toDepositChannel(upi)
                val channel = depositChannel?.rawValue ?: upi.name

                emitter.onNext(
                    listOf(
                        D11PaymentManager.UPIApp(
                            channel,
                            true,
                            false
                        )
                    )
                )
                emitter.onComplete()
            }
            is Response.Complete -> {
                // The cast assumes that Complete data is a UpiAvailability.
                if ((response.data as UpiAvailability).isAvailable) {
                    val depositChannel = D11PaymentManager.toDepositChannel(upi)
                    val channel = depositChannel?.rawValue ?: upi.name

                    emitter.onNext(
                        listOf(
                            D11PaymentManager.UPIApp(
                                channel,
                                true,
                                (response.data as UpiAvailability).isAvailable
                            )
                        )
                    )
                    emitter.onComplete()
                } else if (upi == UPI.GPAY) {
                    D11PaymentManager.getPackageTask(
                        "com.google.android.apps.nbu.paisa.user",
                        appName,
                        instrument
                    )
                        .subscribe(InitSettingsGpayCallback(emitter, upi))
                } else {
                    // Every other app is looked up by its UPI name, and
                    // InitSettingsDefaultCallback completes the emitter.
                    D11PaymentManager.getAppTask("${upi.name}", appName, instrument)
                        .subscribe(InitSettingsDefaultCallback(emitter, upi))
                }
            }
        }
    }
}
