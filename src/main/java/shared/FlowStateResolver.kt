package shared

import android.net.Uri
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import io.reactivex.Observable

/**
 * Finds the flow state to open: the one waiting behind the React screen, or the one a deep link names.
 */
class FlowStateResolver {

    /** The waiting flow state (taken, so it opens once); none waiting gives no item. */
    fun resolveNext(): Observable<FlowState> {
        val next = ReactScreenManager.pendingFlowState ?: return Observable.empty()
        ReactScreenManager.pendingFlowState = null
        return Observable.just(next)
    }

    /**
     * The screen a link names by its host or its last path segment (its query values become extras); a link that
     * names no screen opens in the web view.
     */
    fun resolveDeepLink(url: String): Observable<FlowState> {
        val uri = Uri.parse(url)
        val name = FlowStates.findFlowStateFromString(uri.host) ?: FlowStates.findFlowStateFromString(uri.lastPathSegment)
        if (name == null) {
            return Observable.just(getActionScreenFlowState(url, "", false))
        }
        val flowState = FlowState(name)
        uri.queryParameterNames.forEach { flowState.putExtra(it, uri.getQueryParameter(it)) }
        return Observable.just(flowState)
    }
}
