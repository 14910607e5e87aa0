/*
 * Turns an asynchronous listing of UPI apps into a single emission on an RxJava emitter. It keeps
 * only the candidate apps whose appName matches a listed app's displayName, ignoring case, marks
 * them available, emits them and completes. An error emits an empty list and completes, and
 * loading events are ignored.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter as showForType

class AvailableUpiAppsListener(
    private val emitter: showForType<List<D11PaymentManager.UPIApp>>,
    private val apps: List<D11PaymentManager.UPIApp>
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            Response.Loading -> return
            is Response.Error -> {
                emitter.onNext(emptyList())
                emitter.onComplete()
            }
            is Response.Complete -> {
                // For example, if apps holds entries named "X" and "Y" and the response lists only
                // "x", only "X" survives. The cast assumes that Complete data is a
                // UpiAppsResponse.
                val filteredUpiApps = apps.filter { app ->
                    (response.data as UpiAppsResponse).apps.any { upiApp ->
                        upiApp.displayName.equals(app.appName, ignoreCase = true)
                    }
                }

                // Set availability for all filtered apps
                filteredUpiApps.forEach {
                    // filter keeps the same objects, so the caller's apps entries are changed in
                    // place. Entries that are not matched keep their previous flag.
                    it.isAvailable = true
                }

                emitter.onNext(filteredUpiApps)
                emitter.onComplete()
            }
        }
    }
}
