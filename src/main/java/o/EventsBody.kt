package o

import com.dream.sports.events.EventBody
import com.google.gson.annotations.SerializedName

/** A batch of events as it is posted to the events server. */
data class EventsBody(@SerializedName("batch") val events: List<EventBody>)
