package app

import com.dream.sports.pluggermodule.base.CoreClient

/** A plugin's core component: the core client its module goes through; inject gives the client the app's context. */
interface CoreComponent {
    fun coreClient(): CoreClient

    fun inject(client: CoreClient)
}
