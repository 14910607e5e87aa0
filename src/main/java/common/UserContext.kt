package common

import com.app.dream11.core.factory.ServiceFactory
import java.util.ArrayList

/** Who is looking and at which game: what profile screens need to tell the user's own profile from others'. */
class UserContext {
    fun getSelfUserId(): Int = fonts.UserSession.getUserId()

    /** The slugs of the games the app offers. */
    fun getSites(): ArrayList<String> =
        ServiceFactory.getInstance().gameConfigService.get().getGameConfigs().mapNotNullTo(ArrayList()) { it.wlsSlug }

    fun getCurrentSlug(): String =
        ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig().wlsSlug ?: ""
}
