package common

import android.content.Intent
import fonts.LaunchTimeRecorder

/**
 * The launch marks of the home screen: whether it was opened by a URL (a deep link) or as an
 * organic start, and the time each setup step was reached. The marks are kept until
 * flushLaunchMarks hands them to the application's launch-time recorder.
 */
object OpenUrlDetector {
    private val marks = LinkedHashMap<String, Long>()
    private var recorder: LaunchTimeRecorder? = null
    private var launchUrl: String? = null

    fun handleIntent(intent: Intent?) {
        launchUrl = intent?.dataString
    }

    fun markLaunchStart() = mark("HOME_LAUNCH_START")

    fun markIntentParsed() = mark("HOME_INTENT_PARSED")

    fun markInitSettingsRequested() = mark("HOME_INIT_SETTINGS_REQUESTED")

    fun markLaunchSetupDone() = mark("HOME_LAUNCH_SETUP_DONE")

    fun markOrganicLaunch() = mark("HOME_ORGANIC_LAUNCH")

    fun markScreenLoaded() = mark("HOME_SCREEN_LOADED")

    fun attachApplication(application: LaunchTimeRecorder) {
        recorder = application
    }

    /** Hands the marks to the recorder, and a deep-link step when a URL opened the screen. */
    @Synchronized
    fun flushLaunchMarks() {
        val target = recorder ?: return
        marks.forEach { (name, time) -> target.recordLaunchTime(name, time) }
        marks.clear()
        if (launchUrl != null) {
            target.recordStep("HOME_DEEPLINK_LAUNCH")
        }
    }

    @Synchronized
    private fun mark(name: String) {
        marks[name] = System.currentTimeMillis()
    }
}
