package shared

import android.app.Activity
import java.io.Serializable

/** Opens the support chatbot (the Haptik SDK). The SDK is not in the build, so nothing opens. */
object ChatbotLauncher {
    @JvmStatic
    fun launch(
        activity: Activity,
        launchMessage: String,
        attributes: HashMap<String, Serializable>?,
        customData: HashMap<String, String>?
    ) {
    }
}
