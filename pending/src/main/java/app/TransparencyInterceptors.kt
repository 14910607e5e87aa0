/*
 * A companion factory builds an OkHttp Interceptor by creating a log-list service and then
 * configuring the builder block with a false flag, that service and a wildcard host pattern.
 */
package app

import o.dismissPopupMenus
import o.setOverrideVisibleItems
import o.startDispatchingItemsChanged
import okhttp3.Interceptor

class TransparencyInterceptors {
    companion object {
        // Interceptor checking certificate transparency against the public log list.
        fun create(): Interceptor {
            // Created before the builder block so that the lambda can capture it.
            val logListService = dismissPopupMenus.valueOf("https://www.gstatic.com/ct/log_list/v3/")
            return startDispatchingItemsChanged.valueOf {
                valueOf(setOverrideVisibleItems(false))
                Instrument(logListService)
                valueOf("*.service.example")
            }
        }
    }
}
