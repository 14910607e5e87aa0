package common

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.model.PlayerRole
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo

/** Builds the preview of a team's players. */
object PlayerInfoHelper {
    /** The player holding a role of a shared team, as the preview shows them; the home team is the squad of homeSquadId. */
    @JvmStatic
    fun getPreviewPlayerInfo(role: TeamShareCardModel.TeamShareRoleModel, homeSquadId: Int): PreviewPlayerInfo =
        PreviewPlayerInfo(role.name, PlayerRole(role.shortName), role.squadId == homeSquadId)
}
