package o

/**
 * Access to the pluggerEvents table of the events database.
 */
interface PluggerEventStore {
    suspend fun insertAll(events: List<PluggerEvent>)

    fun getEventsExcluding(eventType: String, excludedIds: ArrayList<String>): List<PluggerEvent>

    suspend fun deleteEventsWithStatus(ids: ArrayList<String>, eventType: String, status: Int): Int

    suspend fun deleteEvents(ids: ArrayList<String>, eventType: String): Int
}
