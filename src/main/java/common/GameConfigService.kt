package common

import com.app.dream11.model.GameConfig
import io.reactivex.Observable
import o.GameConfigSource

/**
 * The games' configuration service: the games the app offers and the active one, as the app's game-config
 * manager (o.GameConfigManager) holds them; the active game is the manager's selected game.
 */
class GameConfigService(private val manager: GameConfigSource) {
    fun getGameConfigs(): List<GameConfig> = manager.getGameConfigs()

    fun getActiveGameConfig(): GameConfig = manager.getSelectedGameConfig()

    /** Makes the game with this slug the active one: the manager keeps its wlsId. */
    fun setActiveGame(wlsSlug: String?) {
        manager.getBySlug(wlsSlug)?.let { manager.setSelectedWlsId(it.getWlsId()) }
    }

    fun getGames(): List<GameConfig> = manager.getGameConfigs()

    fun getGamesObservable(): Observable<List<GameConfig>> = Observable.just(manager.getGameConfigs())

    fun getGameByWlsId(wlsId: String?): GameConfig? = manager.getByWlsId(wlsId)

    fun getGameByWlsSlug(wlsSlug: String?): GameConfig? = manager.getBySlug(wlsSlug)

    fun getGameByGameId(gameId: String?): GameConfig? = manager.getByGameId(gameId)
}
