package app

import com.app.dream11.core.factory.ServiceFactory

/** Finds the app's services for app.LinkNavigator: its link handler is the services' deep-link handler. */
class ServiceLocator private constructor() {
    fun getLinkHandler(): LinkHandler =
        LinkHandler { link -> ServiceFactory.getInstance().getDeepLinkHandler().handleDeeplink(link, false) }

    companion object {
        val instance = ServiceLocator()
    }
}
