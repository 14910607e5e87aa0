package fonts

import com.app.dream11.localbackend.LocalGraphQlServer

/**
 * The app's API base URLs. The app setting `app.backend.url` (a system property) gives the backend's base URL;
 * unset, the local stand-in backend on this machine's loopback serves them.
 */
object ApiUrls {
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("app.backend.url") ?: LocalGraphQlServer.shared().baseUrl()

    @JvmStatic
    fun getGraphqlBaseUrl(): String = getBaseUrl() + "/graphql"

    @JvmStatic
    fun getSubscriptionUrl(): String = getBaseUrl().replaceFirst("http", "ws") + "/subscription/graphql"
}
