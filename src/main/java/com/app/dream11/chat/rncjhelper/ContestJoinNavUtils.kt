/*
 * Turns one RNCJHelperParams into a JSON string. Its fields are split into a
 * ContestJoinEventParams and an EventParamsForContestJoinMethod. Both are nested inside a
 * ContestJoinInitiatorParams, which is then serialized with a shared Gson instance. getCJIParams
 * on the companion is the only entry point, so no instance is needed and the Gson is the only
 * state kept.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

class ContestJoinNavUtils {
    companion object {
        /**
         * The Gson is built on first use and reused by every later call, which is fine because
         * Gson serialization is thread-safe.
         */
        val gson by lazy { Gson() }

        fun getCJIParams(rnCjParams: RNCJHelperParams) : String{
            val eventParamsForContestJoin = ContestJoinEventParams(
                rnCjParams.source,
                rnCjParams.flow,
                rnCjParams.channelUrl,
                rnCjParams.contestPage,
                rnCjParams.joinedViaInvite,
                rnCjParams.srcScreen,
                rnCjParams.previousScreenName
            )
            // Only the first seven arguments are positional and the rest are named. isAdmin is
            // never passed, so it keeps its default of false, and leagueId is passed as contestId.
            val eventParamsForContestJoinMethod = EventParamsForContestJoinMethod(
                rnCjParams.sectionID,
                rnCjParams.contestCategory,
                rnCjParams.isConfirmed,
                rnCjParams.isMultiEntry,
                rnCjParams.contestSize,
                rnCjParams.prizeAmount,
                rnCjParams.sectionSequenceNumber,
                channel_member_count = rnCjParams.channelMemberCount,
                contestType = rnCjParams.contestType,
                currentSize = rnCjParams.currentSize,
                has_network = rnCjParams.has_network,
                isRejoin = rnCjParams.isRejoin,
                network_count = rnCjParams.network_count,
                network_label = rnCjParams.network_label,
                behaviour = rnCjParams.behaviour,
                entryFee = rnCjParams.entryFee,
                inviteCode = rnCjParams.inviteCode,
                contestId = rnCjParams.leagueId,
                tourId = rnCjParams.tourId,
                roundId = rnCjParams.roundId,
                channelCustomType = rnCjParams.channelCustomType
            )
            // The named shouldCheckGeoLocation argument is in its own position, which lets the
            // arguments after it stay positional.
            val initiatorParams = ContestJoinInitiatorParams(
                    rnCjParams.isOnBoarding,
                    rnCjParams.isQuickJoinModeOn,
                    rnCjParams.tourId,
                    rnCjParams.roundId,
                    rnCjParams.site,
                    rnCjParams.currentTime,
                    true,
                    rnCjParams.leagueId,
                    rnCjParams.teamIds,
                    shouldCheckGeoLocation = false,
                    rnCjParams.triggerLeagueJoinEvent,
                    true,
                    eventParamsForContestJoin,
                    eventParamsForContestJoinMethod,
            )
            // Gson names keys after fields by default, so renaming a property of the nested
            // classes changes the matching JSON key.
            return gson.toJson(initiatorParams)
        }
    }
}
