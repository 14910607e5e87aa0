/*
 * Declares the repository contract the events mediator depends on: reading and saving the client
 * config as a string, fetching that config and sending event batches through suspending calls that
 * return an ApiResult, and reading, inserting, deleting and updating stored events. Every
 * stored-event call takes the caller's CoroutineScope.
 */
package o

import com.dream.sports.pluggermodule.base.CoreClient
import kotlinx.coroutines.CoroutineScope

/** What the events mediator asks of its repository: the client config, the events server and the stored events. */
interface EventsDataSource {
    val config: CoreClient

    fun getSavedClientConfig(): String

    fun saveClientConfig(str: String): Any

    fun initialize()

    suspend fun sendEvents(body: EventsBody): ApiResult

    suspend fun fetchClientConfig(map: Map<String, String>): ApiResult

    fun fetchFilteredEvents(scope: CoroutineScope, excludedIds: ArrayList<String>): List<PluggerEvent>

    fun fetchUnfilteredEvents(scope: CoroutineScope, excludedIds: ArrayList<String>): List<PluggerEvent>

    suspend fun insertEvents(scope: CoroutineScope, events: List<PluggerEvent>)

    suspend fun deleteEvents(scope: CoroutineScope, ids: ArrayList<String>, eventType: String): Int

    suspend fun updateEvents(scope: CoroutineScope, ids: ArrayList<String>, eventType: String, status: Int): Int
}
