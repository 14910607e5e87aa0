package com.garmeza.analytics.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import org.json.JSONArray

/** A batch of events as the events server takes it: `{"batch": [event, ...]}`, each event as it was queued. */
class BatchEventRequest(events: JSONArray) {
    val batch: List<Any?> = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
        .create()
        .fromJson(events.toString(), List::class.java)
}
