package common

import javax.inject.Inject

/**
 * Services of outside SDKs.
 */
class ExternalService @Inject constructor()
