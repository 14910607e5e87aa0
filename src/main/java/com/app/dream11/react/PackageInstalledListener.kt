/*
 * Emits one Boolean telling whether the given name appears among the listed UPI apps, then
 * completes the emitter. The packageName value is compared with each app's displayName, ignoring
 * case. An error emits false, and loading events are ignored.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter as showForType

class PackageInstalledListener(
    private val emitter: showForType<Boolean>,
    private val packageName: String
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            Response.Loading -> return
            is Response.Error -> {
                emitter.onNext(false)
                emitter.onComplete()
            }
            is Response.Complete -> {
                val isAvailable =
                    (response.data as UpiAppsResponse).apps.any { it.displayName.equals(packageName, ignoreCase = true) }
                emitter.onNext(isAvailable)
                emitter.onComplete()
            }
        }
    }
}
