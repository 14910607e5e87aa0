package common

import javax.inject.Inject

/**
 * The games' configuration service.
 */
class GameConfigService @Inject constructor()
