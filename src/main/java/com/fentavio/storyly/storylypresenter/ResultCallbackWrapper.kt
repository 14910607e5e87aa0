/*
 * Wraps a result handler so that, for a ProductUpdated event with a product selection, the tracker
 * first records a ProductCartAddFailed event with that selection, the request id, the current item
 * and group and the stored layer. The wrapped handler then always receives the result unchanged.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import fonts.ActionResult
import fonts.LayerItem
import fonts.ProductSelection

internal class ResultCallbackWrapper(private val eventType: AnalyticsEvent, private val callback: ProductSelection?, private val resultHandler: (ActionResult) -> Unit, private val presenter: StorylyPresenter, private val requestId: Int, private val state: LayerItem?) : (ActionResult) -> Unit {
    override fun invoke(result: ActionResult) {
        if (eventType === AnalyticsEvent.ProductUpdated && callback != null) {
            presenter.tracker.trackProduct(
                AnalyticsEvent.ProductCartAddFailed,
                callback,
                requestId,
                group = presenter.currentItem(),
                index = presenter.currentGroup(),
                positionOrPopupLayer = state
            )
        }
        resultHandler.invoke(result)
    }
}
