/*
 * Gson-serializable analytics event holding a name and a parameter map, written under the JSON
 * keys eventName and props.
 */
package com.garmeza.analytics.network

import java.io.Serializable
import com.google.gson.annotations.SerializedName as SerializedKey

data class EventBody(
    @field:SerializedKey(value = "eventName")
    val eventName: String = "",
    @field:SerializedKey(value = "props")
    var params: Map<String, Any> = HashMap()
): Serializable
