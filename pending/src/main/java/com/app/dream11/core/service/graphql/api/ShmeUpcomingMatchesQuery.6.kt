package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory

// This file shows part 6 of the class ShmeUpcomingMatchesQuery. This part holds the nested
// DisplayContest data type, which carries the fields of one contest in the upcoming matches list.
// Members used here and declared in other parts:
//   class Data
//   class CurrentPrizeAmount
//   class EffectiveEntryFee
//   class EntryFee
//   class Match
//   class PrizeAmount
//   class WinnerBreakup
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, Data, Operation.Variables> {

  /**
   * One contest entry in the upcoming matches list. Nullable properties may be absent in a
   * response, so read them with null checks. winnerBreakup can be null as a whole, and each of its
   * entries can also be null. As a data class, equality compares every property, including the
   * nested match and prize objects.
   */
  data class DisplayContest(
    val __typename: String,
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup?>?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val hasJoined: Boolean,
    val contestSize: Int,
    val currentSize: Int,
    val entryFee: EntryFee,
    val id: String?,
    val isFreeEntry: Boolean,
    val site: String,
    val contestCategory: ContestCategory,
    val teamName: String?,
    val prizeDisplayText: String?,
    val behaviour: Behaviour?,
    val isPartnerContest: Boolean?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val winnerPercent: Int,
    val inviteCode: String,
    val explanation: String?,
    val joinedTeamsCount: Int?,
    val maxAllowedTeams: Int?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val match: Match,
  )
}
