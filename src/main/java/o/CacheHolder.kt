/*
 * Keeps one holder per id and folder pair. Each holder lazily builds an OkHttp Cache in that
 * subfolder of the app cache directory, with id as the maximum size in bytes.
 */
package o

import app.ContextProvider
import java.io.File
import okhttp3.Cache

class CacheHolder private constructor(
    private val id: Long,
    private val folder: String
)  {

    init {
        // This lazy value is created but never read.
        lazy { CacheAccess(this) }
    }

    /**
     * The Cache is built on the first read of cache, so ContextProvider must supply a context by
     * then.
     */
    private val cacheLazy = lazy { Cache(File(ContextProvider.context().cacheDir, folder), id) }

    val cache: Cache
        get() = cacheLazy.value

    companion object {
        private val instanceMap = lazy(InstanceMapFactory)
        private val instances get() = instanceMap.value
        fun obtain(id: Long, cacheFolder: String): CacheHolder {
            // The map is checked first without the lock, then again under the map's lock, so only
            // one holder is stored per key. The key adds the hash codes of id and folder.
            return instances[id.hashCode() + cacheFolder.hashCode()] ?: synchronized(instances) {
                instances[id.hashCode() + cacheFolder.hashCode()] ?: CacheHolder(id, cacheFolder).also {
                    instances[id.hashCode() + cacheFolder.hashCode()] = it
                }
            }
        }
    }
}
