package shared

import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import common.Instrumentation
import java.io.Serializable

/** The React map of the entries; an object that is no JS value goes as the map of its fields. */
fun writableMapOf(vararg entries: Pair<String, Any?>): WritableNativeMap {
    val map = WritableNativeMap()
    for ((key, value) in entries) {
        when (value) {
            null -> map.putNull(key)
            is String -> map.putString(key, value)
            is Boolean -> map.putBoolean(key, value)
            is Int -> map.putInt(key, value)
            is Number -> map.putDouble(key, value.toDouble())
            is ReadableMap -> map.putMap(key, value)
            is ReadableArray -> map.putArray(key, value)
            is Enum<*> -> map.putString(key, value.name)
            else -> map.putMap(key, Arguments.makeNativeMap(Gson().fromJson(Gson().toJson(value), Map::class.java) as Map<String, Any?>))
        }
    }
    return map
}

fun writableArrayOf(vararg maps: ReadableMap): WritableNativeArray = emptyWritableArray().apply { maps.forEach { pushMap(it) } }

fun emptyWritableArray(): WritableNativeArray = WritableNativeArray()

/** The array's items as Java values (maps as HashMaps). */
fun toSerializableList(array: ReadableArray): ArrayList<Any?> = array.toArrayList()

/** Runs the block; a failure is only printed (tracking must not break a payment). */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}

/** Something that sends the app's own (in-house) events. */
interface EventTracker {
    fun track(event: NewEvents) = trackInHouse(event)
}

private fun trackInHouse(event: NewEvents) =
    Instrumentation.get().features.analytics.track(com.app.dream11.integration.EventTracker.IN_HOUSE, event)

fun trackCustomEvent(tracker: EventTracker, name: String, properties: Map<String, Any>) =
    tracker.track(properties.entries.fold(NewEvents(name)) { event, (key, value) -> event.addProperty(key, value as Serializable) })

class FlowName(val value: String)
class EventAmount(val value: String)
class EventWalletName(val value: String)
class EventSource(val value: String)

/** A wallet linked (and, in the withdraw flow, the amount moved to it). */
class WalletLinkedEvent(val source: EventSource, val flowName: FlowName, val amount: EventAmount, val walletName: EventWalletName) {
    fun toEvent(): NewEvents = NewEvents("WalletLinkedSuccessfully").addProperty("source", source.value)
        .addProperty("flowName", flowName.value).addProperty("amount", amount.value).addProperty("walletName", walletName.value)
}

fun AppFeatureDelegate.trackEvent(event: WalletLinkedEvent) = trackInHouse(event.toEvent())

fun trackWalletLinkError(appFeature: AppFeatureDelegate, errorMessage: String?, walletName: String, flowName: String) =
    trackInHouse(NewEvents("WalletLinkError").addProperty("errorMessage", errorMessage)
        .addProperty("walletName", walletName).addProperty("flowName", flowName))

object PaymentErrorMessages {
    const val LINK_WALLET_FAILED = "Wallet linking failed"
}
