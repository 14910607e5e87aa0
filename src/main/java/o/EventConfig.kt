package o

/**
 * The events plugin's settings: whether it fetches the client config (from [clientConfigUrl], else
 * its path at the base URL), stores events in its database, adds global properties and batches
 * events; the batch size and the intervals (ms) of the batch and persistence timers; the headers and
 * API key of its requests.
 */
class EventConfig(
    baseUrl: String,
    val isClientConfigEnabled: Boolean,
    val isPersistenceEnabled: Boolean,
    val isGlobalPropsEnabled: Boolean,
    val isBatchingEnabled: Boolean,
    val batchConfig: BatchConfig,
    val persistenceConfig: PersistenceConfig,
    val globalPropsConfig: GlobalPropsConfig,
    val headers: HashMap<String, String>,
    val apiKey: String,
    val clientConfigUrl: String? = null
) : PluggerConfig(baseUrl) {
    class BatchConfig(val batchSize: Int, val interval: Long)

    class PersistenceConfig(val interval: Long)
}
