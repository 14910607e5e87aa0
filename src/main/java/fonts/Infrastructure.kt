package fonts

import javax.inject.Inject

/**
 * The infrastructure layer: the factories of the app's network and GraphQL clients.
 */
class Infrastructure @Inject constructor() {
    private val networkClientFactory = NetworkClient.Factory()
    private val clientFactory = GraphQlClientProvider()

    fun getNetworkClientFactory(): NetworkClient.Factory = networkClientFactory

    fun clientFactory(): GraphQlClientProvider = clientFactory
}
