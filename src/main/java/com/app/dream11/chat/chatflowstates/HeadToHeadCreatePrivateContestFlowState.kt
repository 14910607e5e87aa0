package com.app.dream11.chat.chatflowstates

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

/**
 * A private contest created head to head with one other user (from a direct message): the contest
 * of CreatePrivateContestFlowState plus the two users, their connection and the request that
 * carries the challenge.
 */
class HeadToHeadCreatePrivateContestFlowState(
    tourId: Int,
    roundId: Int,
    slug: String?,
    matchName: String?,
    matchStatus: MatchStatus,
    startTime: Date?,
    source: String?,
    channelURL: String?,
    contestSize: Int?,
    contestName: String?,
    entryFees: Double?,
    private val myUserGuid: String?,
    private val connectionStatus: String?,
    private val firstMessage: String?,
    private val myUserId: Int?,
    private val oppUserId: Int?,
    private val requestActionType: String,
    private val createContestType: String,
    contestCreationType: ContestCreationType
) : CreatePrivateContestFlowState(
    tourId, roundId, slug, matchName, matchStatus, startTime, false, source, channelURL,
    contestSize, contestName, entryFees, false, false, contestCreationType
) {
    fun getContestType(): String = createContestType

    fun getRequestActionType(): String = requestActionType

    fun getUserGuid(): String? = myUserGuid

    fun getConnectionStatus(): String? = connectionStatus

    fun getMyUserId(): Int? = myUserId

    fun getOppUserId(): Int? = oppUserId

    fun getFirstMessage(): String? = firstMessage
}
