package fonts

import javax.inject.Inject

/**
 * The infrastructure layer: the factories of the app's network clients.
 */
class Infrastructure @Inject constructor() {
    private val networkClientFactory = NetworkClient.Factory()

    fun getNetworkClientFactory(): NetworkClient.Factory = networkClientFactory
}
