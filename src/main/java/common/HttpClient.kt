package common

import com.app.dream11.core.service.HttpInterface
import javax.inject.Inject

/**
 * The app's REST client: the HttpInterface calls against the API host.
 */
interface HttpClient {
    fun getApi(): HttpInterface

    /**
     * The client the app injects: it builds the HttpInterface on first use.
     */
    class Default @Inject constructor(private val api: dagger.Lazy<HttpInterface>) : HttpClient {
        override fun getApi(): HttpInterface = api.get()
    }
}
