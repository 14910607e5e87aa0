package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import o.Marshaller
import runtime.Operation
import runtime.OperationName
import runtime.ResponseFieldMapper
import o.ResponseReader

/**
 * Query for the site picked by slug; the slug value is bound to the site field's argument in Data.
 */
class ShmeUpcomingMatchesQuery(
  public val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * Required tag and amountInWords for one contest summary, with a reader-based factory and a
   * matching writer.
   */
  public data class ContestSummary2(
    public val __typename: String = "ContestSummary",
    public val tag: String,
    public val amountInWords: String
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order, the same order invoke() reads them.
     */
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    public companion object {
      /**
       * Indices 0 to 2 here must match the writeString calls in marshaller() and the readString
       * calls in invoke(); all three fields are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tag", "tag", null, false, null),
          ResponseField.forString("amountInWords", "amountInWords", null, false, null)
          )

      /**
       * Every field is required, so any null read throws NullPointerException through !!.
       */
      public operator fun invoke(reader: ResponseReader): ContestSummary2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tag = readString(RESPONSE_FIELDS[1])!!
        val amountInWords = readString(RESPONSE_FIELDS[2])!!
        ContestSummary2(
          __typename = __typename,
          tag = tag,
          amountInWords = amountInWords
        )
      }

      /**
       * Wraps invoke() so this type can be passed wherever a ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper { it -> invoke(it) }
    }
  }

  /**
   * Money value: amount is a Double together with symbol and code strings, all required.
   */
  public data class CurrentPrizeAmount(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String,
    public val code: String
  ) {
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
      writer.writeString(RESPONSE_FIELDS[3], code)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null),
          ResponseField.forString("code", "code", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Read as Double and written back with writeDouble, so the value keeps floating-point form
        // through a round trip.
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val symbol = readString(RESPONSE_FIELDS[2])!!
        val code = readString(RESPONSE_FIELDS[3])!!
        CurrentPrizeAmount(
          __typename = __typename,
          amount = amount,
          symbol = symbol,
          code = code
        )
      }

      public fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { it -> invoke(it) }
    }
  }

  /**
   * One page of matches: a required edges list plus required pageInfo.
   */
  public data class CustomMatches(
    public val __typename: String = "PaginatedMatches",
    public val edges: List<Edge1?>,
    public val pageInfo: PageInfo1
  ) {
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null elements stay in the written list as nulls, matching the nullable element type read
      // back in invoke().
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      // pageInfo is non-null, so its marshaller is always called.
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
          )

      public operator fun invoke(reader: ResponseReader): CustomMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The list itself is required (!!), but each element comes from readObject and may be
        // null, which is why edges is List<Edge1?>.
        val edges = readList<Edge1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge1> { reader ->
            Edge1(reader)
          }
        }!!
        val pageInfo = readObject<PageInfo1>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo1(reader)
        }!!
        CustomMatches(
          __typename = __typename,
          edges = edges,
          pageInfo = pageInfo
        )
      }

      public fun Mapper(): ResponseFieldMapper<CustomMatches> = ResponseFieldMapper { it -> invoke(it) }
    }
  }

  /**
   * Root of the response; site is required, so a missing site fails the whole parse.
   */
  public data class Data(
    public val site: Site
  ) : Operation.Data {
    override fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    public companion object {
      // The site is selected by the query's slug variable.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site", "site", mapOf<String, Any>(
            "slug" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "slug"
              )
            ), false, null)
          )

      /**
       * A null site throws NullPointerException through !! instead of producing an empty Data.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
          Site(reader)
        }!!
        Data(
          site = site
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { it -> invoke(it) }
    }
  }

  /**
   * One contest as shown in the list. The __typename default only applies when this class is built
   * directly; invoke() always passes the value read from the response.
   */
  public data class DisplayContest(
    public val __typename: String = "DisplayContest",
    public val _id: String?,
    public val isInfiniteEntry: Boolean,
    public val currentPrizeDisplayText: String?,
    public val isBulkJoinEnabled: Boolean?,
    public val contestType: String?,
    public val contestName: String?,
    public val numberOfWinners: Int,
    public val prizeAmount: PrizeAmount?,
    public val winnerBreakup: List<WinnerBreakup?>?,
    public val currentPrizeAmount: CurrentPrizeAmount?,
    public val hasJoined: Boolean,
    public val contestSize: Int,
    public val currentSize: Int,
    public val entryFee: EntryFee?,
    public val id: String?,
    public val isFreeEntry: Boolean,
    public val site: String?,
    public val contestCategory: ContestCategory?,
    public val teamName: String?,
    public val prizeDisplayText: String?,
    public val behaviour: Behaviour?,
    public val isPartnerContest: Boolean?,
    public val effectiveEntryFee: EffectiveEntryFee?,
    public val winnerPercent: Int,
    public val inviteCode: String?,
    public val explanation: String?,
    public val joinedTeamsCount: Int?
  ) {
    /**
     * Writes the same 28 fields in the same index order as invoke() reads them. Nullable objects
     * and enums pass null when absent, which keeps the field slot instead of skipping it.
     */
    public fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], _id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
      writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeString(RESPONSE_FIELDS[6], contestName)
      writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[8], prizeAmount?.marshaller())
      writer.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeInt(RESPONSE_FIELDS[13], currentSize)
      writer.writeObject(RESPONSE_FIELDS[14], entryFee?.marshaller())
      writer.writeString(RESPONSE_FIELDS[15], id)
      writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
      writer.writeString(RESPONSE_FIELDS[17], site)
      writer.writeString(RESPONSE_FIELDS[18], contestCategory?.rawValue)
      writer.writeString(RESPONSE_FIELDS[19], teamName)
      writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
      writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
      writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[25], inviteCode)
      writer.writeString(RESPONSE_FIELDS[26], explanation)
      writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
    }

    public companion object {
      /**
       * Order is the wire contract: marshaller() and invoke() address these 28 entries by index (0
       * to 27), so inserting, removing or reordering a field means shifting every later index in
       * both methods. Entries with the fourth argument true are the nullable properties; the rest
       * back non-null properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("_id", "_id", null, true, null),
          ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false,
          null),
          ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
          null),
          ResponseField.forBoolean("isBulkJoinEnabled", "isBulkJoinEnabled", null, true,
          null),
          ResponseField.forString("contestType", "contestType", null, true, null),
          ResponseField.forString("contestName", "contestName", null, true, null),
          ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, true, null),
          ResponseField.forList("winnerBreakup", "winnerBreakup", null, true, null),
          ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true,
          null),
          ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forInt("currentSize", "currentSize", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, true, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
          ResponseField.forString("site", "site", null, true, null),
          ResponseField.forString("contestCategory", "contestCategory", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true,
          null),
          ResponseField.forString("behaviour", "behaviour", null, true, null),
          ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true,
          null),
          ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true,
          null),
          ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
          ResponseField.forString("inviteCode", "inviteCode", null, true, null),
          ResponseField.forString("explanation", "explanation", null, true, null),
          ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null)
          )

      /**
       * Fields are read in index order. Every field declared with false as its fourth argument is
       * unwrapped with !!, so a null from the reader throws NullPointerException and the whole
       * contest fails to parse rather than yielding a partial object.
       */
      public operator fun invoke(reader: ResponseReader): DisplayContest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val _id = readString(RESPONSE_FIELDS[1])
        val isInfiniteEntry = readBoolean(RESPONSE_FIELDS[2])!!
        val currentPrizeDisplayText = readString(RESPONSE_FIELDS[3])
        val isBulkJoinEnabled = readBoolean(RESPONSE_FIELDS[4])
        val contestType = readString(RESPONSE_FIELDS[5])
        val contestName = readString(RESPONSE_FIELDS[6])
        val numberOfWinners = readInt(RESPONSE_FIELDS[7])!!
        val prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader ->
          PrizeAmount(reader)
        }
        // Both the list and its items may be null: a missing list stays null, and each item goes
        // through readObject, which gives WinnerBreakup? elements.
        val winnerBreakup = readList<WinnerBreakup>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<WinnerBreakup> { reader ->
            WinnerBreakup(reader)
          }
        }
        val currentPrizeAmount = readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader ->
          CurrentPrizeAmount(reader)
        }
        val hasJoined = readBoolean(RESPONSE_FIELDS[11])!!
        val contestSize = readInt(RESPONSE_FIELDS[12])!!
        val currentSize = readInt(RESPONSE_FIELDS[13])!!
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader ->
          EntryFee(reader)
        }
        val id = readString(RESPONSE_FIELDS[15])
        val isFreeEntry = readBoolean(RESPONSE_FIELDS[16])!!
        val site = readString(RESPONSE_FIELDS[17])
        // The enum is rebuilt through safeValueOf from the raw string, and marshaller() writes
        // rawValue back, so a round trip carries the string form. A null string stays null without
        // calling safeValueOf.
        val contestCategory = readString(RESPONSE_FIELDS[18])?.let{ ContestCategory.safeValueOf(it) }
        val teamName = readString(RESPONSE_FIELDS[19])
        val prizeDisplayText = readString(RESPONSE_FIELDS[20])
        val behaviour = readString(RESPONSE_FIELDS[21])?.let{ Behaviour.safeValueOf(it) }
        val isPartnerContest = readBoolean(RESPONSE_FIELDS[22])
        val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader ->
          EffectiveEntryFee(reader)
        }
        val winnerPercent = readInt(RESPONSE_FIELDS[24])!!
        val inviteCode = readString(RESPONSE_FIELDS[25])
        val explanation = readString(RESPONSE_FIELDS[26])
        val joinedTeamsCount = readInt(RESPONSE_FIELDS[27])
        DisplayContest(
          __typename = __typename,
          _id = _id,
          isInfiniteEntry = isInfiniteEntry,
          currentPrizeDisplayText = currentPrizeDisplayText,
          isBulkJoinEnabled = isBulkJoinEnabled,
          contestType = contestType,
          contestName = contestName,
          numberOfWinners = numberOfWinners,
          prizeAmount = prizeAmount,
          winnerBreakup = winnerBreakup,
          currentPrizeAmount = currentPrizeAmount,
          hasJoined = hasJoined,
          contestSize = contestSize,
          currentSize = currentSize,
          entryFee = entryFee,
          id = id,
          isFreeEntry = isFreeEntry,
          site = site,
          contestCategory = contestCategory,
          teamName = teamName,
          prizeDisplayText = prizeDisplayText,
          behaviour = behaviour,
          isPartnerContest = isPartnerContest,
          effectiveEntryFee = effectiveEntryFee,
          winnerPercent = winnerPercent,
          inviteCode = inviteCode,
          explanation = explanation,
          joinedTeamsCount = joinedTeamsCount
        )
      }
    }
  }

  public companion object {
    public val QUERY_DOCUMENT: String

    public val OPERATION_NAME: OperationName
  }
}
