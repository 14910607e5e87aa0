/*
 * Initializer for createTrustManager that leaves the PresenterCallback unchanged.
 */
package o

internal object MenuBuilderCallback1 : Function1<PresenterCallback, Unit> {
    override fun invoke(callback: PresenterCallback) {
    }
}
