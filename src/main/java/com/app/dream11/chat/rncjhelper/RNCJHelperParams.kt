/*
 * Holds the tour, round, league, contest, fee, invite, channel and screen values passed along a
 * contest-join path, as a data class with value equality and copy. Only teamIds and
 * triggerLeagueJoinEvent are var, so they alone can change after construction.
 */
package com.app.dream11.chat.rncjhelper

/**
 * Every field without a default must be given at construction; seriesId is the only nullable
 * field, and it defaults to an empty string.
 */
data class RNCJHelperParams(
    val isOnBoarding: Boolean = false,
    val isQuickJoinModeOn : Boolean=false,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val shouldHandleToast: Boolean = false,
    val leagueId: String,
    var teamIds: ArrayList<Int>,
    val sectionID: Int = -1,
    val contestCategory: String,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val contestType: String,
    val currentSize: Int,
    val has_network: Boolean,
    val isRejoin: Boolean,
    val network_count: Int,
    val network_label: String,
    val behaviour: String,
    val entryFee: Double,
    val inviteCode: String,
    val source: String,
    val flow: String,
    val channelUrl: String,
    val seriesId: String? = "",
    val contestPage: String = "",
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String,
    var triggerLeagueJoinEvent: Boolean,
    val isStartFlow: Boolean = true,
    val channelMemberCount: Int = 0,
    val channelCustomType: String = "",
    val sectionSequenceNumber : Int,
)
