package app

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.storylypresenter.StorylyPresenter
import fonts.ActionResult
import fonts.EventDetails
import fonts.EventPayload
import fonts.LayerItem
import fonts.ProductSelection
import o.HierarchyState
import o.ProductCallback
import com.fentavio.storyly.analytics.AnalyticsEvent
import kotlinx.serialization.json.JsonObject

/** The stories SDK's analytics: each event the stories report, with the group and story it is about, goes to [onEvent] (the view's listener). */
class StorylyTracker(private val onEvent: (AnalyticsEvent, StoryGroup?, Story?) -> Unit) {
    /** [customParameters] (the event's extra fields, as app.ViewTracker sends the seen group ids) have no place in [onEvent]'s report. */
    fun trackEvent(event: AnalyticsEvent, group: StoryGroup?, story: Story?, customParameters: JsonObject? = null) = onEvent(event, group, story)

    /** An event of a layer ([positionOrPopupLayer]) in the shown story ([group]) and group ([index]); [callback] hears it was reported. */
    fun track(
        event: AnalyticsEvent, group: StorylyPresenter.Item?, index: StoryGroup?, positionOrPopupLayer: LayerItem?,
        payload: EventPayload?, details: EventDetails?, callback: ((ActionResult) -> Unit)?,
    ) {
        onEvent(event, index, group?.story)
        callback?.invoke(ActionResult(true))
    }

    /** A cart event of [callback]'s product ([index]: the quantity asked), in the group of [state]. */
    fun track(event: AnalyticsEvent, callback: ProductCallback?, index: Int, story: Story?, scroll: StorylyPresenter.Scroll?, state: HierarchyState) =
        onEvent(event, state.group, story)

    /** A cart event of a product chosen on a layer, in the shown group ([index]) and story ([group]). */
    fun trackProduct(event: AnalyticsEvent, selection: ProductSelection, requestId: Int, group: StorylyPresenter.Item?, index: StoryGroup?, positionOrPopupLayer: LayerItem?) =
        onEvent(event, index, group?.story)
}
