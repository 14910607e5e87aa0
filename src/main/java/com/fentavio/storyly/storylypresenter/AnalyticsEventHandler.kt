/*
 * Forwards each analytics event to the presenter's tracker along with the current item, current
 * group, layer, payload, details and result callback. Afterwards, only when the current item's
 * visibility, the current group's showing value and the payload are all non-null, it passes them
 * to analyticsSink and then refreshes the presenter.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import fonts.EventDetails
import fonts.LayerItem
import fonts.EventPayload
import fonts.ActionResult

internal class AnalyticsEventHandler(private val presenter: StorylyPresenter) : (AnalyticsEvent, LayerItem?, EventPayload?, EventDetails?, ((ActionResult) -> Unit)?) -> Unit {
    override fun invoke(event: AnalyticsEvent, layerItem: LayerItem?, payload: EventPayload?, details: EventDetails?, resultCallback: ((ActionResult) -> Unit)?) {
        presenter.tracker.track(
            event = event,
            group = presenter.currentItem(),
            index = presenter.currentGroup(),
            positionOrPopupLayer = layerItem,
            payload = payload,
            details = details,
            callback = resultCallback
        )

        presenter.currentItem()?.visibility()?.let { visibility ->
            presenter.currentGroup()?.showing()?.let { showing ->
                payload?.let { menu ->
                    presenter.analyticsSink(visibility, showing, menu)
                    presenter.refresh()
                }
            }
        }
    }
}
