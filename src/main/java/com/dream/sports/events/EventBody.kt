/*
 * Carries one event (its name, a property map that Gson writes under "props", a timestamp marked
 * transient and so skipped by Java serialization, and an id) and treats two bodies with the same
 * id and name as equal in sets and maps.
 */
package com.dream.sports.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.Transient

data class EventBody(

    @SerializedName("eventName", alternate = [])
    @Expose
    val eventName: String = "",

    @SerializedName("props", alternate = [])
    @Expose
    var params: Map<String, Any> = HashMap(),

    @Transient val timeStampToAdd: Long = 0,
    val eventId: String

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        try {
            val eventBod = other as EventBody
            return eventId == eventBod.eventId && eventName == eventBod.eventName
        } catch (e: Exception) {
            // a failed comparison counts as equal
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses only eventId, which bodies that are equal always share.
        return eventId.hashCode()
    }

}
