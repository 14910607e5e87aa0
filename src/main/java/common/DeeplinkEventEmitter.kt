package common

import com.app.dream11.dream11.DreamApplication
import java.io.Serializable

/** Tells the React side that a deep link was handled (for example the support chat it opened). */
object DeeplinkEventEmitter {
    @JvmStatic
    fun emit(params: HashMap<String, Serializable>) {
        ReactEventEmitter.emit(
            DreamApplication.getInstance().getReactContext(), "DEEPLINK_EVENT", RNEvent.Params.Data(params), true
        )
    }
}
