package fonts

/**
 * The app's GraphQL subscriptions over the subscription socket.
 */
interface SubscriptionManager
