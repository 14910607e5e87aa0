package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import o.AppStateManager

/** The app's state manager for the screens without a feature of their own (the pager animation's tracking). */
class AppStateManagerProvider private constructor() {
    private val manager by lazy {
        AppStateManager(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().serviceProvider)
    }

    fun getAppStateManager(): AppStateManager = manager

    companion object {
        private val instance = AppStateManagerProvider()

        @JvmStatic
        fun getInstance(): AppStateManagerProvider = instance
    }
}
