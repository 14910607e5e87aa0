package common

import com.apollographql.apollo.internal.subscription.SubscriptionManager

/** The GraphQL client's subscription socket: its manager and the listeners of its state. */
interface SocketSubscriptionClient {
    fun getSubscriptionManager(): SubscriptionManager
    fun addStateListener(listener: SubscriptionStateListener)
    fun removeStateListener(listener: SubscriptionStateListener)
}
