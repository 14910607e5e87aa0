package app

import okhttp3.OkHttpClient

/** The HTTP client HttpClientProvider hands out (written from its callers). */
interface HttpService {
    val okHttpClient: OkHttpClient
}

/** HttpService over one OkHttpClient. */
class DefaultHttpService(override val okHttpClient: OkHttpClient) : HttpService
