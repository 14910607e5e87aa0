package common

import com.app.dream11.core.factory.ServiceFactory

/** The games of the app as the match picker takes them. */
class GameConfigHelper {
    val gameConfigManager: GameConfigService = ServiceFactory.getInstance().gameConfigService.get()

    /** The games' slugs, comma-separated. */
    fun getSports(): String? = gameConfigManager.getGames().mapNotNull { it.wlsSlug }.joinToString(",")
}
