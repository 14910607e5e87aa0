package o

import com.dream.sports.pluggermodule.base.CoreClient

/** A plugin's module: its settings and the core client its requests and stored data go through. */
interface ModuleProvider {
    fun provideModule(): Any

    fun getNetwork(): CoreClient

    fun getConfig(): EventConfig

    fun getDataSource(): CoreClient
}
