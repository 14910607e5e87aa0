package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import com.facebook.react.bridge.Promise

// The names the chat list (ChatListPresenter, ChatListVM) gives the tree's types.
typealias BasePresenter<T> = fonts.BasePresenter<T>
typealias ISocialFeature = o.SocialManager
typealias ErrorMessage = com.app.dream11.model.ErrorMessage
typealias ViewActionEvent = ViewEvent
typealias ChatListEventListener = BannerListener

/** Opens the flow a promotion banner of the chat list asks for (the chat list fragment). */
interface BannerListener {
    fun performFlowOperation(flowState: FlowState)
}

/** How the pending-request carousel of the chat list shows its progress and errors. */
interface PendingRequestCallback {
    fun showHideProgressBar(visibility: Boolean)
    fun showErrorMessage(message: ErrorMessage)
}

/** What the suggested-people band of the chat list reports. */
interface RecommendedProfileCallback {
    fun onSuccess(message: String)
    fun showWarningMessage(message: String)
    fun onError(message: ErrorMessage)
}

/** An entry of a popup menu sheet and who hears its tap. */
open class PopupMenuItem(
    private val menuItemId: Int,
    val title: String,
    val icon: Int,
    val subtitle: String?,
    val listener: PopupItemClickListener?
) {
    fun getMenuItemId(): Int = menuItemId

    /** What the item acts on (the chat window's long-pressed message). */
    var data: Any? = null
}

interface PopupItemClickListener {
    fun onPopupItemClick(popupMenu: PopupMenuItem)
}

/** A mark of the screen's performance trace (api_initiated, api_response_received, view_render, stop_tracking). */
data class PerformanceTraceEvent(val name: String)

/** What the native side asks of the React screens. */
data class ReactBridgeMessage(val type: String)

/**
 * Sends a message to the React screens as an event named by its type (dropped while no React instance runs); the
 * promise is theirs to settle, and no native module in the build answers it.
 */
object ReactBridgeMessenger {
    @Suppress("UNUSED_PARAMETER")
    fun send(message: ReactBridgeMessage, promise: Promise) {
        val host = DreamApplication.getInstance()?.reactHolder?.reactNativeHost
        val context = if (host != null && host.hasInstance()) host.reactInstanceManager.currentReactContext else null
        ReactEventEmitter.emit(context, message.type, RNEvent.Params.Data(), true)
    }
}

/** The phone-book sync state that the chat list's suggested people read. */
fun interface IContactSyncFeature {
    fun isPhonebookSynced(): Boolean
}

/** The suggested people's callback, as the chat list's row hands it to the component. */
class CallbackHolder(val value: RecommendedProfileCallback?)
