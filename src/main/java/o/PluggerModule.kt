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
}
