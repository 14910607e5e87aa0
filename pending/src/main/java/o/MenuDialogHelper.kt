/*
 * Wraps the delegate in a PresenterCallback, lets init configure it, then returns what build
 * produces, so init always runs before build.
 */
@file:JvmName("MenuDialogHelper")

package o

import javax.net.ssl.X509TrustManager

fun createTrustManager(delegate: X509TrustManager, init: Function1<PresenterCallback, kotlin.Unit>): X509TrustManager {
    val callback = PresenterCallback(delegate)
    init(callback)
    return callback.build()
}
