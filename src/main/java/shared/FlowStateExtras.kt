package shared

import android.content.Intent
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import java.io.Serializable

/** The flow state's extras as a plain map (a copy; a null map gives an empty one). */
fun extrasToMap(extras: Map<String, Serializable>?): HashMap<String, Serializable> = HashMap(extras ?: emptyMap())

/** Puts every extra of the flow state on the intent under its own key. */
fun copyExtrasToIntent(extras: Map<String, Serializable>?, intent: Intent) {
    extras?.forEach { (key, value) -> intent.putExtra(key, value) }
}

/** The web-view flow state that opens the url under the title ("url", "title", "isExternal" extras). */
fun getActionScreenFlowState(url: String, title: String?, isExternal: Boolean): FlowState {
    val flowState = FlowState(FlowStates.WEBVIEW)
    flowState.putExtra("url", url)
    flowState.putExtra("title", title)
    flowState.putExtra("isExternal", isExternal)
    return flowState
}
