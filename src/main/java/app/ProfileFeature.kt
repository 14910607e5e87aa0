package app

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.GameConfig
import java.util.ArrayList

/** The signed-in user's profile as app.ProfileFeatureHolder reads it: the user's id, the games' slugs, the active game. */
class ProfileFeature {
    fun getUserId(): Int = fonts.UserSession.getUserId()

    fun getSlugList(): ArrayList<String> =
        ServiceFactory.getInstance().gameConfigService.get().getGameConfigs().mapNotNullTo(ArrayList()) { it.wlsSlug }

    fun getActiveGameConfig(): GameConfig = ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig()
}
