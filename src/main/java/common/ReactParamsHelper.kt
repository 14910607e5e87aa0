package common

import com.app.dream11.model.FlowState
import java.io.Serializable

/** The params a React screen takes from a flow state: its extras. */
object ReactParamsHelper {
    @JvmStatic
    fun addFlowStateParams(flowState: FlowState, params: HashMap<String, Serializable>) {
        params.putAll(flowState.extras.toSerializableMap())
    }
}

/** The extras with a value. */
fun Map<String, Serializable?>.toSerializableMap(): Map<String, Serializable> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
