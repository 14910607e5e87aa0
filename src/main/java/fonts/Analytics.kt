package fonts

/** The app's analytics, as fonts.Experiment names them. */
object Analytics {
    /** An event that the app's analytics track, with its properties. */
    open class Trackable(name: String, vararg properties: EventProperty?) : ChatSessionEvent(name, *properties)
}
