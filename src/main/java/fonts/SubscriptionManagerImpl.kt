package fonts

import android.content.Context
import com.apollographql.apollo.ApolloClient

/**
 * The SubscriptionManager over the subscription client; reconnects wait as the backoff policy says.
 */
class SubscriptionManagerImpl(
    private val subscriptionClient: ApolloClient,
    private val context: Context,
    private val backoffPolicy: ExponentialWithJitterBackoffPolicy
) : SubscriptionManager
