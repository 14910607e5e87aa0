package fonts

/**
 * Where the app's servers are. A setting gives each address (system properties "app.api.url",
 * "app.graphql.url", "app.subscription.url"); unset, they point at this machine.
 */
object ApiUrls {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("app.api.url", "http://127.0.0.1:8080/")

    @JvmStatic
    fun getGraphqlBaseUrl(): String = System.getProperty("app.graphql.url", "http://127.0.0.1:8080/graphql")

    @JvmStatic
    fun getSubscriptionUrl(): String = System.getProperty("app.subscription.url", "ws://127.0.0.1:8080/subscriptions")
}
