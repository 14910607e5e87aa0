package common

import core.ExperimentManager
import javax.inject.Inject

/**
 * The experiments' service: gives the app's experiment manager.
 */
class ExperimentService @Inject constructor() {
    private val experimentManager: ExperimentManager = object : ExperimentManager() {}

    fun getExperimentService(): ExperimentManager = experimentManager
}
