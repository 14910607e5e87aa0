package app

import com.fentavio.storyly.StoryGroupType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** A story group shown in the stories bar, as app.ViewTracker reads it: its group id (written from that caller). */
interface StorylyGroupItem {
    val groupId: String
}

/** The ids of [items] as the JSON strings of a bar-viewed event's "sg_ids"; [type] is the groups' kind (ViewTracker passes Default). */
internal fun groupIdElements(type: StoryGroupType, items: List<StorylyGroupItem>): List<JsonElement> =
    items.map { JsonPrimitive(it.groupId) }
