/*
 * Keeps one process-wide log of response metadata that callers add to and look up by url through
 * blocking calls. Both paths share a single store whose mutex serializes every read and change of
 * the list.
 */
package core

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResponseMetaDataCache {

    data class ResponseMetaData(
        val url: String,
        val responseHeaders: String,
        val httpStatusCode: Int,
        val cdnErrorType: String
    )

    class MetaDataStore {
        private val mutex = Mutex()
        private val list = ArrayList<ResponseMetaData>()

        /**
         * Runs the converter on the live list while holding the lock, so the list must not be kept
         * beyond the call.
         */
        suspend fun update(converter: (MutableList<ResponseMetaData>) -> Unit) {
            mutex.withLock {
                converter(list)
            }
        }
    }

    companion object {
        private val store = MetaDataStore()

        fun addMetaData(baseUrl: String, headers: String, httpStatusCode: Int, cdnErrorType: String) {
            // runBlocking lets non-suspending callers use the suspending store, blocking the
            // thread until the lock is taken.
            runBlocking {
                val responseMetaData = ResponseMetaData(baseUrl, headers, httpStatusCode, cdnErrorType)
                store.update { list ->
                    // Only the ten most recent entries are kept.
                    if (list.size >= 10) {
                        list.removeAt(0)
                    }
                    list.add(responseMetaData)
                }
            }
        }

        fun fetchMetaData(url: String): ResponseMetaData {
            // Placeholder entry returned when nothing is stored for the url.
            var result = ResponseMetaData(url, "{}", -1, "")
            runBlocking {
                store.update{ list ->
                    for (metaData in list) {
                        // The scan runs oldest first, so if a url appears twice the older entry is
                        // returned.
                        if (metaData.url == url) {
                            result = metaData
                            break
                        }
                    }
                }
            }
            return result
        }
    }
}
