package common

import javax.inject.Inject

/**
 * The experiments' service.
 */
class ExperimentService @Inject constructor()
