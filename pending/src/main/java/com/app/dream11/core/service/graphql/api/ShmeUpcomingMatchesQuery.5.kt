package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import lib.Operation
import lib.ResponseFieldMarshaller

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * __typename defaults to "Contest", so instances built in code serialize with that type name
   * unless another is passed. The model carries both _id and id, each as a nullable ID custom
   * type.
   */
  data class DisplayContest(
    val __typename: String = "Contest",
    val _id: String?,
    val isInfiniteEntry: Boolean,
    val currentPrizeDisplayText: String?,
    val isBulkJoinEnabled: Boolean?,
    val contestType: String,
    val contestName: String?,
    val numberOfWinners: Int,
    val prizeAmount: PrizeAmount,
    val winnerBreakup: List<WinnerBreakup>?,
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
  ) {
    /**
     * Writes all 32 fields in declaration order. Nested objects delegate to their own marshaller,
     * so one call serializes the whole contest, including its match.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because entries 1 and 15 are built with forCustomType. Any other field
      // kind at those positions throws ClassCastException here.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, _id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
      writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeString(RESPONSE_FIELDS[6], contestName)
      writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
      // A null winnerBreakup is passed through to the writer unchanged. An empty list writes no
      // items.
      writer.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // When currentPrizeAmount is absent, null is written rather than an object. The same holds
      // for effectiveEntryFee below.
      writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeInt(RESPONSE_FIELDS[13], currentSize)
      writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[15] as ResponseField.CustomTypeField, id)
      writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
      writer.writeString(RESPONSE_FIELDS[17], site)
      // Enums travel as their rawValue string. contestCategory is non-null, so a value is always
      // written.
      writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[19], teamName)
      writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
      // A missing behaviour writes null, which the entry at index 21 permits as optional.
      writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
      writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[25], inviteCode)
      writer.writeString(RESPONSE_FIELDS[26], explanation)
      writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
      writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
      writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
      writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
    }

    companion object {
      /**
       * Each entry's position is the index the marshaller reads, so inserting, removing or
       * reordering entries means updating every RESPONSE_FIELDS[n] above. The fourth argument
       * marks the field optional and matches the Kotlin nullability of the property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("_id", "_id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
            null),
        ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true, null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forObject("match", "match", null, false, null)
      )
    }
  }

}
