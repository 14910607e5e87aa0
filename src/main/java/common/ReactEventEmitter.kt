package common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import o.ReactModuleAccess

/**
 * Emits device events to JS. Without a React context, or before its instance is up, the event is
 * dropped. With catchErrors a failing emit is logged instead of thrown.
 */
object ReactEventEmitter {
    @JvmStatic
    fun emit(context: ReactContext?, eventName: String, params: RNEvent.Params, catchErrors: Boolean) {
        if (context == null || !context.hasActiveReactInstance()) {
            return
        }
        try {
            val data = (params as RNEvent.Params.Data).data
            val payload: Any? = when (data) {
                is WritableMap -> data
                is Map<*, *> -> Arguments.makeNativeMap(data.entries.associate { it.key.toString() to it.value })
                else -> data
            }
            ReactModuleAccess.getEventEmitter(context).emit(eventName, payload)
        } catch (e: RuntimeException) {
            if (!catchErrors) {
                throw e
            }
            e.printStackTrace()
        }
    }
}
