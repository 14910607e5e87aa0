package fonts

import o.GraphQlClient

/**
 * Makes the app's GraphQL client for an endpoint over the shared network client's HTTP client.
 */
class GraphQlClientProvider {
    fun create(
        networkClient: NetworkClient,
        serverUrl: String,
        clientName: String,
        customTypeAdapters: List<CustomTypeAdapterEntry>,
        demoAdRequest: Boolean
    ): GraphQlClient = GraphQlClient(networkClient.getOkHttpClient(), serverUrl, customTypeAdapters)
}
