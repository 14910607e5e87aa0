package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.ArrayList
import java.util.Date

/** A contest as the share card mapper (ChatContestCardQueryMapper) builds it from the share query and reads it back. */
class ContestModel(
    val inviteCode: String,
    val contestType: String,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFeeModel,
    val isPartnerContest: Boolean?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: PrizeAmountModel,
    val contestSize: Int,
    val contestName: String?,
    val prizeDisplayText: String?,
    val tour: Tours,
    val behaviour: Behaviour?,
    val match: MatchModel
)

class EntryFeeModel(val amount: Double)

class PrizeAmountModel(val amount: Double)

/** The contest's tour; the mapper fills it after it builds the contest. */
class Tours {
    var tourId: Int = 0
    var tourName: String? = null
}

/** The contest's match; its status is the raw value the contest card keeps, its squads are filled after it is built. */
class MatchModel(val id: Int, val startTime: Date, matchStatus: MatchStatus, val name: String) {
    val status: String = matchStatus.rawValue
    var squads: ArrayList<SquadModel>? = null
}
