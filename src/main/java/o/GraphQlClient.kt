package o

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.Operation
import com.app.dream11.core.service.graphql.api.type.CustomType
import fonts.CustomTypeAdapterEntry
import fonts.DateTypeAdapter
import okhttp3.OkHttpClient

/**
 * The app's GraphQL client: one Apollo client that posts every operation to [serverUrl] over [okHttpClient] (its
 * custom scalars read by [customTypeAdapters], the app's dates unless given others); a
 * communicator made from it runs the calls and maps their errors through the given converter.
 */
class GraphQlClient @JvmOverloads constructor(
    private val okHttpClient: OkHttpClient,
    private val serverUrl: String,
    private val customTypeAdapters: List<CustomTypeAdapterEntry> = listOf(CustomTypeAdapterEntry(CustomType.DATE, DateTypeAdapter()))
) {
    private val apolloClient: ApolloClient by lazy {
        ApolloClient.builder().serverUrl(serverUrl).okHttpClient(okHttpClient).apply {
            // The schema's custom scalars (the app's dates) are read through their adapters.
            @Suppress("UNCHECKED_CAST")
            customTypeAdapters.forEach { addCustomTypeAdapter(it.scalarType, it.adapter as CustomTypeAdapter<Any>) }
        }.build()
    }

    private fun apolloClientFor(operation: Operation<out Operation.Data, *, out Operation.Variables>): ApolloClient = apolloClient

    fun <Q : Throwable> createCommunicator(converter: ((Throwable) -> Q)?): GraphQlCommunicator =
        QueryErrorMapper(::apolloClientFor, ::apolloClientFor, converter)

    companion object {
        /** A client of the app's GraphQL endpoint ([fonts.ApiUrls.getGraphqlBaseUrl]) over a plain OkHttp client. */
        @JvmStatic
        fun client(): GraphQlClient = GraphQlClient(OkHttpClient(), fonts.ApiUrls.getGraphqlBaseUrl())
    }
}
