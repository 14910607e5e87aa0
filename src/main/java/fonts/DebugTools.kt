package fonts

/**
 * Debug-only tooling; the Application loads it only when BuildFlags.DEBUG_TOOLS_ENABLED is set.
 */
object DebugTools
