/*
 * Resolves a React promise describing whether the given instrument appears among the listed UPI
 * apps. The map always carries the instrument as appName and isSdkFlow false. An error resolves
 * isAvailable false, and loading leaves the promise pending.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.Promise

class UpiAppLookupListener(
    private val promise: Promise,
    private val instrument: String
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            Response.Loading -> return
            is Response.Error -> promise.resolve(
                D11PaymentManager.toWritableMap(
                    mapOf(
                        "appName" to instrument,
                        "isSdkFlow" to false,
                        "isAvailable" to false
                    )
                )
            )
            is Response.Complete -> {
                val isAvailable =
                    (response.data as UpiAppsResponse).apps.any { it.displayName == instrument }
                promise.resolve(
                    D11PaymentManager.toWritableMap(
                        mapOf(
                            "appName" to instrument,
                            "isSdkFlow" to false,
                            "isAvailable" to isAvailable
                        )
                    )
                )
            }
        }
    }
}
