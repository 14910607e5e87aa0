/*
 * Plain data classes for what a chat contest card shows: ChatContestCardMatch nests the tour, the
 * squad list and the contest's ChatContestCardMetaInfo. Fields such as wlsSlug, inviteCode and
 * matchStatus are nullable and may be absent.
 */
package com.app.dream11.chat.models

/** The match, tour, squads and contest that a contest card shows. */
data class ChatContestCardMatch(
    val roundStartTime: String,
    val tour: ChatContestCardTour,
    val wlsSlug: String?,
    val wlsId: String?,
    val sportDisplayName: String,
    val matchId: Int,
    val squadList: List<ChatContestCardSquad>,
    val contestCardMetaInfo: ChatContestCardMetaInfo,
    val matchStatus: String?
)

data class ChatContestCardTour(val tourId: Int, val tourName: String?)

data class ChatContestCardSquad(val id: Int, val shortTeamName: String, val flag: String)

/**
 * Entry fee and prize come both as raw doubles and as ready display text.
 */
data class ChatContestCardMetaInfo(
    val id: String,
    val inviteCode: String?,
    val contestName: String,
    val entryFee: Double,
    val prizePoolDisplayText: String,
    val contestSize: Int,
    val entryFeeDisplayText: String,
    val type: String?,
    val category: String?,
    val isMultiEntry: Boolean,
    val isConfirmed: Boolean,
    val prizeAmount: Double,
    val isFlexible: Boolean
)
