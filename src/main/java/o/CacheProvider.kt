package o

import app.ContextProvider
import java.io.File
import okhttp3.Cache

/** o.ApiClientConfig's HTTP cache (written from its use): an OkHttp cache of the size in the named folder of the app's cache directory. */
class CacheProvider private constructor(private val size: Long, private val directory: String) {
    fun createCache(): Cache = Cache(File(ContextProvider.getContext()?.cacheDir, directory), size)

    companion object {
        @JvmStatic
        fun getInstance(size: Long, directory: String): CacheProvider = CacheProvider(size, directory)
    }
}
