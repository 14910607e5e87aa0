package common

import com.app.dream11.model.GameConfig
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The games' configuration service: the games the app offers and the active one (the first game).
 * No game list is held yet, so the active game is cricket.
 */
class GameConfigService @Inject constructor() {
    private val gameConfigs: List<GameConfig> = emptyList()
    private var activeGame: String? = null

    fun getGameConfigs(): List<GameConfig> = gameConfigs

    fun getActiveGameConfig(): GameConfig =
        gameConfigs.firstOrNull { it.wlsSlug == activeGame } ?: gameConfigs.firstOrNull() ?: GameConfig("cricket")

    /** Makes the game with this slug the active one. */
    fun setActiveGame(wlsSlug: String?) {
        activeGame = wlsSlug
    }

    fun getGames(): List<GameConfig> = gameConfigs

    fun getGamesObservable(): Observable<List<GameConfig>> = Observable.just(gameConfigs)

    fun getGameByWlsId(wlsId: String?): GameConfig? = gameConfigs.firstOrNull { it.getWlsId() == wlsId }

    fun getGameByWlsSlug(wlsSlug: String?): GameConfig? = gameConfigs.firstOrNull { it.wlsSlug == wlsSlug }

    fun getGameByGameId(gameId: String?): GameConfig? = gameConfigs.firstOrNull { it.getGameId() == gameId }
}
