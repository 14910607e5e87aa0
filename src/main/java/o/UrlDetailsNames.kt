package o

import common.ServiceProvider
import common.UrlPreviewService
import io.reactivex.Single

// The names o.UrlDetailsRepository gives the link previews of the tree: a link's details are the preview that
// common.UrlPreviewService fetches, the api is that service, reached from the service provider.
typealias UrlDetails = LinkPreview
typealias UrlDetailsApi = UrlPreviewService

fun UrlDetailsApi.fetch(url: String): Single<UrlDetails> = fetchPreview(url)

fun ServiceProvider.urlDetailsApi(): UrlDetailsApi = urlPreviewService
