/*
 * Reports a bar-viewed analytics event once for each story group this tracker has not reported
 * before. track drops items whose groupId is already in sentIds, sends the remaining group ids as
 * the "sg_ids" array, then records them.
 */
package app

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.analytics.AnalyticsEvent as a
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

internal class ViewTracker(val storylyTracker: StorylyTracker) {
    var sentIds: MutableSet<String> = mutableSetOf()

    fun track(items: List<StorylyGroupItem>) {
        val eventIds = items.filter {
            !this.sentIds.contains(it.groupId)
        }
        // Sends nothing when every item was already sent; for example, repeating a call with the
        // same items produces no event.
        if (eventIds.isNotEmpty()) {
            storylyTracker.trackEvent(
                a.BarViewed,
                null,
                null,
                customParameters = buildJsonObject {
                    putJsonArray("sg_ids") {
                        // Group Ids
                        val types = groupIdElements(StoryGroupType.Default, eventIds)
                        types.forEach { groupId ->
                            this.add(groupId)
                        }
                    }
                }
            )

            // Save eventIds
            sentIds.addAll(eventIds.map { it.groupId })
        }
    }
}
