/*
 * Fetches UrlDetails for a URL through the service provider's urlDetailsApi. Up to 30 results are
 * kept in an in-memory LRU cache keyed by the exact URL string.
 */
package o

import android.util.LruCache
import common.ServiceProvider
import com.app.dream11.model.IAppDataProvider
import java.util.regex.Pattern
import io.reactivex.Single

class UrlDetailsRepository(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider
) :
    AppStateManager(dataProvider, serviceProvider) {
    private val cache = LruCache<String, UrlDetails>(30)
    private val provider: UrlDetailsApi
    init {
        val pattern: Pattern = UrlPatterns.URL_PATTERN
        provider = serviceProvider.urlDetailsApi()
    }

    fun getUrlDetails(url: String): Single<UrlDetails> {
        val result = cache[url]
        // A cache hit returns at once without switching threads. A miss fetches on the io
        // scheduler and stores the result only on success, so a failed URL is fetched again on the
        // next call.
        return result?.let { Single.just(it) }
            ?: run {
                provider.fetch(url)
                    .doOnSuccess {
                        cache.put(url, it)
                    }
                    .subscribeOn(BackgroundSchedulers.io())
            }

    }

    companion object {
        @JvmStatic
        fun normalize(text:String):String{
            return UrlPatterns.normalize(text)
        }
    }
}
