package common

/** Whether the JVM runs the app's classes with assertions on (-ea); common.InlineList checks its elements only then. */
object DebugSettings {
    @JvmStatic
    fun assertionsEnabled(): Boolean = DebugSettings::class.java.desiredAssertionStatus()
}
