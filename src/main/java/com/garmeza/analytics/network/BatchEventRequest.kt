package com.garmeza.analytics.network

import com.google.gson.Gson
import org.json.JSONArray

/** A batch of events as the events server takes it: `{"batch": [event, ...]}`, each event as it was queued. */
class BatchEventRequest(events: JSONArray) {
    val batch: List<Any?> = Gson().fromJson(events.toString(), List::class.java)
}
