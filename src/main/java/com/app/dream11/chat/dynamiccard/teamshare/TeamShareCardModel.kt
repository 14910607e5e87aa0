package com.app.dream11.chat.dynamiccard.teamshare

/**
 * A shared team as a team-share card message carries it (JSON): the team snapshot's id, its caption and code, its
 * special players (role) and its match.
 */
data class TeamShareCardModel(val id: String, val caption: String, val uniCode: String?, val role: List<TeamShareRoleModel>,
                              val match: TeamShareMatchModel, val creationFlow: String?) {
    /**
     * The match of the team: its id, its game's site (siteTag is the site as the card shows it, siteImgSrc its icon),
     * start time (UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), tour, two squads and status (a MatchStatus name; the live
     * card's answer replaces it).
     */
    data class TeamShareMatchModel(val id: Int, val site: String, var siteTag: String?, val siteImgSrc: String?,
                                   val startTime: String, val tour: TeamShareTourModel, val squad: List<TeamShareSquadModel>,
                                   var matchStatus: String?) {
        /** A squad: its id and short name, and, as the card's binding reads them, its flag and how many of the team's players it gives. */
        data class TeamShareSquadModel(val id: Int, val shortName: String, val flagSrc: String? = null, val selectedPlayersCount: Int = 0)
        data class TeamShareTourModel(val id: String, val name: String)
    }

    /** A special player of the team (captain, vice-captain): the role's id and short name, the player's name and squad. */
    data class TeamShareRoleModel(val roleId: Int, val shortName: String, val name: String, val squadId: Int)
}
