/*
 * Resolves a React promise with whether an app is available through the SDK flow. On completion it
 * resolves a flat map holding appName, isSdkFlow true and the response's isAvailable value. On
 * error it resolves a different shape: a single "app" entry holding a UPIApp marked unavailable.
 * Callers must read both shapes.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise

class SdkAvailabilityListener(
    private val promise: Promise,
    private val appName: String
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
        when (response) {
            // Loading leaves the promise pending until a later error or completion.
            Response.Loading -> Unit
            is Response.Error -> promise.resolve(
                D11PaymentManager.toWritableMap(
                    mapOf(
                        "app" to D11PaymentManager.UPIApp(appName, true, false)
                    )
                )
            )
            is Response.Complete -> promise.resolve(
                D11PaymentManager.toWritableMap(
                    mapOf(
                        "appName" to appName,
                        "isSdkFlow" to true,
                        "isAvailable" to (response.data as UpiAvailability).isAvailable
                    )
                )
            )
        }
    }
}
