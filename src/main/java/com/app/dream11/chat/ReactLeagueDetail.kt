package com.app.dream11.chat

import common.DeviceInfo

/** A contest's details screen as a chat opens it before the round lock: the contest, the user and the device. */
class ReactLeagueDetail(
    val tourId: Int,
    val matchId: Int,
    val contestId: String?,
    site: String?,
    private val userId: Int,
    val isDreamTeamEnabled: Boolean,
    val isLoggedIn: Boolean,
    val shouldFetchJoinedInfo: Boolean,
    val isNetworkInContestEnabled: Boolean,
    gameId: String?,
    val deviceInfo: DeviceInfo
) {
    /** The game's slug and id; empty when the active game has none. */
    val site: String = site ?: ""
    val gameId: String = gameId ?: ""

    fun getUserId(): Int = userId
}
