package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import okhttp3.OkHttpClient

/**
 * The app's GraphQL client: one Apollo client that posts every operation to [serverUrl] over [okHttpClient]; a
 * communicator made from it runs the calls and maps their errors through the given converter.
 */
class GraphQlClient(private val okHttpClient: OkHttpClient, private val serverUrl: String) {
    private val apolloClient: ApolloClient by lazy {
        ApolloClient.builder().serverUrl(serverUrl).okHttpClient(okHttpClient).build()
    }

    private fun apolloClientFor(operation: Operation<out Operation.Data, *, out Operation.Variables>): ApolloClient = apolloClient

    fun <Q : Throwable> createCommunicator(converter: ((Throwable) -> Q)?): GraphQlCommunicator =
        QueryErrorMapper(::apolloClientFor, ::apolloClientFor, converter)
}
