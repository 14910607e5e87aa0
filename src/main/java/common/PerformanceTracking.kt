package common

import android.content.res.TypedArray
import android.os.SystemClock
import com.app.dream11Pro.R

// The performance tracking of the tracked layouts (D11ConstraintLayoutTracker): in no file, written from its calls.
// Like React's timings (fonts.PerformanceTracker.record), what they measure goes to the debug log.

/** What a tracked view tells its tracker: whether tracking is on, and what the view shows. */
interface PerformanceTrackable {
    fun isEnableTracker(): Boolean
    fun setPerformanceDescriptionLabel(desc: String)
}

/**
 * A view's load: its id from the layout (or, in React's PerformanceTrackerView, its prop), and the time from the view's
 * inflation until it is first drawn with it.
 */
class LoadTracker {
    var loadInstanceId: String? = null
    private val startedAt = SystemClock.elapsedRealtime()

    fun init(attributes: TypedArray) {
        loadInstanceId = attributes.getString(R.styleable.PerformanceTrackerViewAttr_loadInstanceId)
        attributes.recycle()
    }

    fun markLoaded() {
        fonts.PerformanceTracker.record("load $loadInstanceId", "${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}

/** Records a tracked view's event once, on its first draw, while the view's tracking is on. */
class PerformanceTracker {
    interface TrackerView {
        fun isEnableTracker(): Boolean
    }

    private var view: TrackerView? = null
    private var tracked = false

    fun register(view: TrackerView) {
        this.view = view
    }

    fun track(description: String, loadInstanceId: String, source: String, eventName: String) {
        if (tracked || view?.isEnableTracker() != true) return
        tracked = true
        fonts.PerformanceTracker.record("$source $eventName $loadInstanceId", description)
    }
}

object Preconditions {
    @JvmStatic
    fun checkParameterIsNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun checkExpressionValueIsNotNull(value: Any?, expression: String) {
        if (value == null) throw IllegalStateException("$expression must not be null")
    }

    @JvmStatic
    fun throwUninitializedPropertyAccessException(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

object StringHelper {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
