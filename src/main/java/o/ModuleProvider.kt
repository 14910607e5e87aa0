package o

import com.dream.sports.pluggermodule.base.CoreClient

/** A plugin's module: its settings, the core client its requests and stored data go through, its stores, its app and its credentials. */
interface ModuleProvider {
    fun provideModule(): Any

    fun getNetwork(): CoreClient

    fun getConfig(): EventConfig

    fun getDataSource(): CoreClient

    fun coreClient(): CoreClient

    fun storage(): PluginStorage

    fun appInfo(): PluginAppInfo

    fun sdkConfig(): PluginSdkConfig
}
