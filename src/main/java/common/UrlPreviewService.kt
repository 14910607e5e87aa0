package common

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.URI
import javax.inject.Inject
import o.LinkPreview
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * Previews of links shared in the app.
 */
class UrlPreviewService @Inject constructor() {
    private val client by lazy { OkHttpClient() }

    /** Fetches the page and reads what it shows of itself (its Open Graph tags, else its title); fails on an HTTP error. */
    fun fetchPreview(url: String): Single<LinkPreview> = Single.fromCallable {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            val page = Jsoup.parse(response.body!!.string(), url)
            fun meta(name: String) = page.selectFirst("meta[property=og:$name], meta[name=$name]")
            LinkPreview(url, URI(url).host, meta("title")?.attr("content") ?: page.title().ifEmpty { null },
                meta("description")?.attr("content"), meta("image")?.absUrl("content"))
        }
    }.subscribeOn(Schedulers.io())
}
