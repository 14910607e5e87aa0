package common

import com.app.dream11.model.GameConfig
import javax.inject.Inject

/**
 * The games' configuration service: the games the app offers and the active one (the first game).
 * No game list is held yet, so the active game is cricket.
 */
class GameConfigService @Inject constructor() {
    private val gameConfigs: List<GameConfig> = emptyList()

    fun getGameConfigs(): List<GameConfig> = gameConfigs

    fun getActiveGameConfig(): GameConfig = gameConfigs.firstOrNull() ?: GameConfig("cricket")
}
