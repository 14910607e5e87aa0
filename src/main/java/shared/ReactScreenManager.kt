package shared

import android.app.Activity
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState

/**
 * The React screen's navigation state: the native flow state that waits to open when the screen goes back, closing
 * the screen, and the listeners told of each navigation.
 */
object ReactScreenManager {
    private val navigationListeners = ArrayList<NavigationListener>()

    /** The native flow state that opens when the React screen goes back, if any. */
    @JvmStatic
    var pendingFlowState: FlowState? = null

    @JvmStatic
    fun hasPendingNavigation(): Boolean = pendingFlowState != null

    /** Finishes the top activity (the React screen) and tells the navigation listeners. */
    @JvmStatic
    fun closeReactScreen() {
        (DreamApplication.getInstance().getTopActivity() as Activity?)?.finish()
        navigationListeners.toList().forEach { it.onNavigation() }
    }

    @JvmStatic
    fun addNavigationListener(listener: NavigationListener) {
        navigationListeners.add(listener)
    }
}

fun interface NavigationListener {
    fun onNavigation()
}
