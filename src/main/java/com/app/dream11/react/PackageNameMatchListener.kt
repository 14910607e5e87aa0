/*
 * Emits one Boolean telling whether any listed UPI app has the given package name, ignoring case,
 * then completes the emitter. An error emits false, and loading is ignored. It differs from
 * PackageInstalledListener in comparing package names rather than display names.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.ObservableEmitter as showForType

class PackageNameMatchListener(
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
                    (response.data as UpiAppsResponse).apps.find { it.packageName.equals(packageName, ignoreCase = true) } != null
                emitter.onNext(isAvailable)
                emitter.onComplete()
            }
        }
    }
}
