package shared

import com.app.dream11.model.FlowState
import com.app.dream11.core.factory.ServiceFactory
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

    /** The screen the deep link names, as the app's deep-link handler reads it (an unknown link opens home). */
    fun resolveDeepLink(url: String): Observable<FlowState> =
        ServiceFactory.getInstance().getDeepLinkHandler().getFlowStateForUrl(url)
}
