package common

import com.apollographql.apollo.internal.subscription.SubscriptionManager
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener

/** The GraphQL client's subscription socket: its manager and the listeners of its state. */
interface SocketSubscriptionClient {
    fun getSubscriptionManager(): SubscriptionManager
    fun addStateListener(listener: OnSubscriptionManagerStateChangeListener)
    fun removeStateListener(listener: OnSubscriptionManagerStateChangeListener)
}
