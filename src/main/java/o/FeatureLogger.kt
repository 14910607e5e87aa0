package o

import common.CrashReporter

/** The log of a feature: each AppStateManager makes its own. */
class FeatureLogger(feature: AppStateManager) {
    /** A failure the feature got past, recorded in the crash log. */
    fun logError(throwable: Throwable) {
        CrashReporter.logException(throwable)
    }
}
