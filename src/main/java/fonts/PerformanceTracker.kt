package fonts

import android.os.Bundle
import com.app.dream11.model.FlowState

/** The names a screen's performance events carry: its component name and the screen it came from. */
object PerformanceTracker {

    @JvmStatic
    fun componentName(name: String): String = name

    /**
     * Where the screen came from: the flow-state name of the flow's source state, else its "sources"
     * extra, else the "source" argument, else [default].
     */
    @JvmStatic
    fun sourceOf(flowState: FlowState?, arguments: Bundle?, default: String): String {
        val sourceState = flowState?.extras?.get("sourcestate") as? FlowState
        val sourceName = sourceState?.flowState?.string
        if (!sourceName.isNullOrEmpty()) return sourceName
        val source = flowState?.extras?.get("sources")?.toString()
        if (!source.isNullOrEmpty()) return source
        if (arguments?.containsKey("source") == true) return arguments.getString("source") ?: ""
        return default
    }

    /** A timing React measured, written to the debug log as "tag: time". */
    @JvmStatic
    fun record(tag: String, time: String) {
        DebugLog.log("$tag: $time")
    }
}
