package com.app.dream11.chat.dynamiccard.teamshare

/** A shared team as a team-share card message carries it (JSON): the team snapshot's id, its caption and code, and its match. */
data class TeamShareCardModel(val id: String, val caption: String, val uniCode: String?, val match: Match) {
    /** The match of the team: its id and its game's site; siteTag is the site as the card shows it. */
    data class Match(val id: Int, val site: String, var siteTag: String?)
}
