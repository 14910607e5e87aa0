package fonts

import com.app.dream11.dream11.DreamApplication
import o.SessionState

/** The signed-in user as the sign-up data holds it: id, team name, and the app version it signed in on. */
object UserSession {
    @JvmStatic
    fun getUserId(): Int = SessionState.getUserId().toIntOrNull() ?: 0

    @JvmStatic
    fun getUserTeamName(): String = DreamApplication.getInstance().getKeyValueStorage().getString("team_name", "") ?: ""

    @JvmStatic
    fun getAppVersion(): String = common.AppVersionInfo.getVersionName()

    @JvmStatic
    fun isSameUser(userId: Int): Boolean = SessionState.getUserId().isNotEmpty() && getUserId() == userId
}
