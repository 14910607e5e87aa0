package o

import com.dream.sports.pluggermodule.base.CoreClient

/** The events plugin's module: its settings, and the core client, whose requests go to the settings' base URL. */
class PluggerModule(private val coreClient: CoreClient, private val config: EventConfig) : ModuleProvider {
    init {
        coreClient.baseUrl = config.baseUrl
    }

    override fun provideModule(): Any = config

    override fun getNetwork(): CoreClient = coreClient

    override fun getConfig(): EventConfig = config

    override fun getDataSource(): CoreClient = coreClient

    override fun coreClient(): CoreClient = coreClient

    // The stored headers are the settings' headers, which its requests send
    private val storage = object : PluginStorage {
        private val headers = PluginValues(config.headers)
        private val identity = PluginValues(HashMap())

        override fun headers() = headers

        override fun identity() = identity
    }

    override fun storage(): PluginStorage = storage

    override fun appInfo(): PluginAppInfo = PluginAppInfo(coreClient.context)

    override fun sdkConfig(): PluginSdkConfig = PluginSdkConfig(PluginCredentials(config.apiKey))
}
