/*
 * Models a GraphQL fragment named ContestItem as Kotlin data classes for the Apollo runtime. It
 * parses a contest object from a ResponseReader and writes it back through a
 * ResponseFieldMarshaller. ContestItem holds the top-level contest fields and nests one small data
 * class per selected sub-object: prize amounts, entry fees, invitation info, network info, match,
 * tour, teams and winner breakup. Each class pairs a private RESPONSE_FIELDS array with a
 * companion invoke that reads fields by index and a marshaller that writes them by the same index,
 * so the array, the reads, the writes and the constructor arguments must stay aligned. Parsing
 * runs top-down: ContestItem.invoke hands a nested reader to each child class's invoke, and
 * MyNetworkInfo delegates further to NetworkInfoFragment through its Fragments holder.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * Non-null properties match descriptors marked non-optional in RESPONSE_FIELDS. Nullable ones
 * match optional or conditionally included fields. __typename defaults to "Contest", but invoke
 * always passes the value it read from the response.
 */
data class ContestItem(
    val __typename: String = "Contest",
    val contestName: String?,
    val contestCategory: ContestCategory,
    val contestType: String,
    val contestSize: Int,
    val currentSize: Int,
    val explanation: String?,
    val currentPrizeAmount: CurrentPrizeAmount?,
    val currentPrizeDisplayText: String?,
    val actualContestSize: Int?,
    val entryFee: EntryFee,
    val id: String?,
    val inviteCode: String,
    val isInfiniteEntry: Boolean,
    val isPartnerContest: Boolean?,
    val isGuaranteed: Boolean,
    val isMultipleEntry: Boolean,
    val prizeDisplayText: String?,
    val numberOfWinners: Int,
    val winnerPercent: Int,
    val behaviour: Behaviour?,
    val invitationsInfo: InvitationsInfo?,
    val myNetworkInfo: MyNetworkInfo?,
    val maxAllowedTeams: Int?,
    val winnerBreakup: List<WinnerBreakup>?,
    val prizeAmount: PrizeAmount,
    val isFreeEntry: Boolean,
    val match: Match,
    val tour: Tour,
    val site: String,
    val myTeams: List<MyTeam>?,
    val effectiveEntryFee: EffectiveEntryFee?,
    val joinedTeamsCount: Int?,
    val hasJoined: Boolean?
) {
  /**
   * Returns a writer that does nothing until marshal is called on it. Then it emits every field in
   * RESPONSE_FIELDS index order, from 0 to 33. Enums are written as their rawValue and nested
   * objects through their own marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestName)
      // contestCategory is non-null, so its rawValue is always written; behaviour at index 20 uses
      // ?. because it may be null.
      writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], contestType)
      writer.writeInt(RESPONSE_FIELDS[4], contestSize)
      writer.writeInt(RESPONSE_FIELDS[5], currentSize)
      writer.writeString(RESPONSE_FIELDS[6], explanation)
      // When currentPrizeAmount is null, the safe call passes null to writeObject instead of a
      // marshaller; the same holds for invitationsInfo, myNetworkInfo and effectiveEntryFee.
      writer.writeObject(RESPONSE_FIELDS[7], currentPrizeAmount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[8], currentPrizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[9], actualContestSize)
      writer.writeObject(RESPONSE_FIELDS[10], entryFee.marshaller())
      // The cast holds only while index 11 is built with forCustomType; building that entry with
      // another factory would make this line throw ClassCastException. The id is passed as the
      // String it was read as.
      writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[12], inviteCode)
      writer.writeBoolean(RESPONSE_FIELDS[13], isInfiniteEntry)
      writer.writeBoolean(RESPONSE_FIELDS[14], isPartnerContest)
      writer.writeBoolean(RESPONSE_FIELDS[15], isGuaranteed)
      writer.writeBoolean(RESPONSE_FIELDS[16], isMultipleEntry)
      writer.writeString(RESPONSE_FIELDS[17], prizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[18], numberOfWinners)
      writer.writeInt(RESPONSE_FIELDS[19], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[20], behaviour?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[21], invitationsInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], myNetworkInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[23], maxAllowedTeams)
      // The list writer receives the possibly null list. On null the forEach is skipped; each
      // present item is written as a nested object through its own marshaller. For example, a
      // one-entry winnerBreakup produces a single WinnerBreakup object.
      writer.writeList(RESPONSE_FIELDS[24], winnerBreakup) {
          value, listItemWriter ->   value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
      writer.writeObject(RESPONSE_FIELDS[25], prizeAmount.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[26], isFreeEntry)
      writer.writeObject(RESPONSE_FIELDS[27], match.marshaller())
      writer.writeObject(RESPONSE_FIELDS[28], tour.marshaller())
      writer.writeString(RESPONSE_FIELDS[29], site)
      // Same list pattern as winnerBreakup. myTeams carries the isJoined condition, so it is null
      // whenever that part was not requested.
      writer.writeList(RESPONSE_FIELDS[30], myTeams) {
          value, listItemWriter ->   value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
      writer.writeObject(RESPONSE_FIELDS[31], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[32], joinedTeamsCount)
      writer.writeBoolean(RESPONSE_FIELDS[33], hasJoined)
    }
  }

  companion object {
    /**
     * GraphQL source of the fragment as text. Each \$ escape yields a literal $ variable reference
     * such as $isJoined. Any operation that includes this text must therefore declare
     * isInvitationInfoNeeded, isNetworkInContestNeeded, isLoggedIn and isJoined. Nested selections
     * here line up with the nested classes below; for example, entryFee selects amount and symbol,
     * exactly what EntryFee reads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ContestItem on Contest {\n" +
            "  __typename\n" +
            "  contestName\n" +
            "  contestCategory\n" +
            "  contestType\n" +
            "  contestSize\n" +
            "  currentSize\n" +
            "  explanation\n" +
            "  currentPrizeAmount {\n" +
            "    __typename\n" +
            "    amount\n" +
            "    code\n" +
            "    symbol\n" +
            "  }\n" +
            "  currentPrizeDisplayText\n" +
            "  actualContestSize\n" +
            "  entryFee {\n" +
            "    __typename\n" +
            "    amount\n" +
            "    symbol\n" +
            "  }\n" +
            "  id\n" +
            "  inviteCode\n" +
            "  isInfiniteEntry\n" +
            "  isPartnerContest\n" +
            "  isGuaranteed\n" +
            "  isMultipleEntry\n" +
            "  prizeDisplayText\n" +
            "  numberOfWinners\n" +
            "  winnerPercent\n" +
            "  isMultipleEntry\n" +
            "  behaviour\n" +
            "  invitationsInfo @include(if: \$isInvitationInfoNeeded) {\n" +
            "    __typename\n" +
            "    channelName\n" +
            "    channelUrl\n" +
            "    invitationsCount\n" +
            "    coverUrl\n" +
            "    customType\n" +
            "  }\n" +
            "  myNetworkInfo @include(if: \$isNetworkInContestNeeded) {\n" +
            "    __typename\n" +
            "    ...NetworkInfoFragment\n" +
            "  }\n" +
            "  maxAllowedTeams\n" +
            "  winnerBreakup(limit: 1) {\n" +
            "    __typename\n" +
            "    prizeDisplayText\n" +
            "  }\n" +
            "  prizeAmount {\n" +
            "    __typename\n" +
            "    amount\n" +
            "    symbol\n" +
            "  }\n" +
            "  isFreeEntry\n" +
            "  ... on Contest @include(if: \$isLoggedIn) {\n" +
            "    effectiveEntryFee {\n" +
            "      __typename\n" +
            "      amount\n" +
            "    }\n" +
            "  }\n" +
            "  match {\n" +
            "    __typename\n" +
            "    id\n" +
            "    status\n" +
            "  }\n" +
            "  tour {\n" +
            "    __typename\n" +
            "    id\n" +
            "    name\n" +
            "  }\n" +
            "  site\n" +
            "  ... on Contest @include(if: \$isJoined) {\n" +
            "    joinedTeamsCount\n" +
            "    hasJoined @include(if: \$isJoined)\n" +
            "  }\n" +
            "  myTeams @include(if: \$isJoined) {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "}" 

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("contestName", "contestName", null, true, null),
      ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
      ResponseField.forString("contestType", "contestType", null, false, null),
      ResponseField.forInt("contestSize", "contestSize", null, false, null),
      ResponseField.forInt("currentSize", "currentSize", null, false, null),
      ResponseField.forString("explanation", "explanation", null, true, null),
      ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, true, null),
      ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText", null, true,
          null),
      ResponseField.forInt("actualContestSize", "actualContestSize", null, true, null),
      ResponseField.forObject("entryFee", "entryFee", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("inviteCode", "inviteCode", null, false, null),
      ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
      ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
      ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
      ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
      ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
      ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
      ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
      ResponseField.forEnum("behaviour", "behaviour", null, true, null),
      ResponseField.forObject("invitationsInfo", "invitationsInfo", null, true,
          listOf(
          ResponseField.Condition.booleanCondition("isInvitationInfoNeeded", false)
          )),
      ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(
          ResponseField.Condition.booleanCondition("isNetworkInContestNeeded", false)
          )),
      ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
      ResponseField.forList("winnerBreakup", "winnerBreakup", mapOf<String,
          Any>("limit" to "1"), true, null),
      ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
      ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
      ResponseField.forObject("match", "match", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null),
      ResponseField.forString("site", "site", null, false, null),
      ResponseField.forList("myTeams", "myTeams", null, true, listOf(
          ResponseField.Condition.booleanCondition("isJoined", false)
          )),
      ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
      ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
      ResponseField.forBoolean("hasJoined", "hasJoined", null, true, listOf(
          ResponseField.Condition.booleanCondition("isJoined", false)
          ))
    )

    /**
     * Builds a ContestItem by reading every descriptor in index order. Fields marked non-optional
     * are unwrapped with !!, so a null for any of them, such as contestType or site, throws
     * NullPointerException and fails the whole contest. Optional fields pass null through to the
     * constructor.
     */
    operator fun invoke(reader: ResponseReader): ContestItem {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val contestName = reader.readString(RESPONSE_FIELDS[1])
      // The raw string is forced non-null before safeValueOf converts it to ContestCategory;
      // behaviour below is converted only when present.
      val contestCategory =
          ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      val contestType = reader.readString(RESPONSE_FIELDS[3])!!
      val contestSize = reader.readInt(RESPONSE_FIELDS[4])!!
      val currentSize = reader.readInt(RESPONSE_FIELDS[5])!!
      val explanation = reader.readString(RESPONSE_FIELDS[6])
      // The lambda's reader is scoped to the nested currentPrizeAmount object and shadows the
      // outer one; the result is null when the object is null.
      val currentPrizeAmount = reader.readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[7]) {
          reader ->
        CurrentPrizeAmount(reader)
      }
      val currentPrizeDisplayText = reader.readString(RESPONSE_FIELDS[8])
      val actualContestSize = reader.readInt(RESPONSE_FIELDS[9])
      // entryFee is required: EntryFee.invoke parses the nested object, and the result is then
      // forced non-null.
      val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[10]) { reader ->
        EntryFee(reader)
      }!!
      // The ID custom type is read as a String; the result is nullable because descriptor 11 is
      // optional.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
      val inviteCode = reader.readString(RESPONSE_FIELDS[12])!!
      val isInfiniteEntry = reader.readBoolean(RESPONSE_FIELDS[13])!!
      // isPartnerContest is the one nullable Boolean among the flags read here; the other flags
      // are forced with !!.
      val isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[14])
      val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[15])!!
      val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[16])!!
      val prizeDisplayText = reader.readString(RESPONSE_FIELDS[17])
      val numberOfWinners = reader.readInt(RESPONSE_FIELDS[18])!!
      val winnerPercent = reader.readInt(RESPONSE_FIELDS[19])!!
      // When behaviour is null, let is skipped and the property stays null instead of going
      // through safeValueOf.
      val behaviour = reader.readString(RESPONSE_FIELDS[20])?.let { Behaviour.safeValueOf(it) }
      // Tied to descriptor 21's isInvitationInfoNeeded condition. A null object leaves the
      // property null.
      val invitationsInfo = reader.readObject<InvitationsInfo>(RESPONSE_FIELDS[21]) { reader ->
        InvitationsInfo(reader)
      }
      // MyNetworkInfo.invoke reads __typename and then the NetworkInfoFragment fields from this
      // same nested reader.
      val myNetworkInfo = reader.readObject<MyNetworkInfo>(RESPONSE_FIELDS[22]) { reader ->
        MyNetworkInfo(reader)
      }
      val maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[23])
      // Each list element is read as a nested object. The map { it!! } step turns
      // List<WinnerBreakup?> into List<WinnerBreakup> and throws NullPointerException if any
      // element is null; a null list itself stays null. The request passes limit 1 for this field.
      val winnerBreakup = reader.readList<WinnerBreakup>(RESPONSE_FIELDS[24]) { reader ->
        reader.readObject<WinnerBreakup> { reader ->
          WinnerBreakup(reader)
        }
      }?.map { it!! }
      // prizeAmount, match and tour are required objects: each is parsed by its own invoke and
      // then forced non-null.
      val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[25]) { reader ->
        PrizeAmount(reader)
      }!!
      val isFreeEntry = reader.readBoolean(RESPONSE_FIELDS[26])!!
      val match = reader.readObject<Match>(RESPONSE_FIELDS[27]) { reader ->
        Match(reader)
      }!!
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[28]) { reader ->
        Tour(reader)
      }!!
      val site = reader.readString(RESPONSE_FIELDS[29])!!
      // Same pattern as winnerBreakup: a null element throws, while a null list stays null.
      val myTeams = reader.readList<MyTeam>(RESPONSE_FIELDS[30]) { reader ->
        reader.readObject<MyTeam> { reader ->
          MyTeam(reader)
        }
      }?.map { it!! }
      // effectiveEntryFee, joinedTeamsCount and hasJoined are all nullable, so a null value for
      // any of them leaves the property null without failing the parse.
      val effectiveEntryFee = reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[31]) { reader ->
        EffectiveEntryFee(reader)
      }
      val joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[32])
      val hasJoined = reader.readBoolean(RESPONSE_FIELDS[33])
      // Named arguments keep each value bound to the right property. The default __typename is
      // never used here because the read value is passed.
      return ContestItem(
          __typename = __typename,
          contestName = contestName,
          contestCategory = contestCategory,
          contestType = contestType,
          contestSize = contestSize,
          currentSize = currentSize,
          explanation = explanation,
          currentPrizeAmount = currentPrizeAmount,
          currentPrizeDisplayText = currentPrizeDisplayText,
          actualContestSize = actualContestSize,
          entryFee = entryFee,
          id = id,
          inviteCode = inviteCode,
          isInfiniteEntry = isInfiniteEntry,
          isPartnerContest = isPartnerContest,
          isGuaranteed = isGuaranteed,
          isMultipleEntry = isMultipleEntry,
          prizeDisplayText = prizeDisplayText,
          numberOfWinners = numberOfWinners,
          winnerPercent = winnerPercent,
          behaviour = behaviour,
          invitationsInfo = invitationsInfo,
          myNetworkInfo = myNetworkInfo,
          maxAllowedTeams = maxAllowedTeams,
          winnerBreakup = winnerBreakup,
          prizeAmount = prizeAmount,
          isFreeEntry = isFreeEntry,
          match = match,
          tour = tour,
          site = site,
          myTeams = myTeams,
          effectiveEntryFee = effectiveEntryFee,
          joinedTeamsCount = joinedTeamsCount,
          hasJoined = hasJoined
      )
    }

    /**
     * Adapts invoke to Apollo's ResponseFieldMapper interface, so the runtime can map a reader
     * into a ContestItem.
     */
    fun Mapper(): ResponseFieldMapper<ContestItem> = ResponseFieldMapper { invoke(it) }
  }

  /**
   * Currency selection for currentPrizeAmount, the only money class here that also carries code.
   * All four fields are required, so a null amount, code or symbol fails the read with
   * NullPointerException.
   */
  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    /**
     * Writes the four fields in descriptor order, with amount sent through writeDouble.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * Reads __typename, amount, code and symbol by index and forces each one non-null.
       */
      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return CurrentPrizeAmount(
                __typename = __typename,
                amount = amount,
                code = code,
                symbol = symbol
            )
      }

      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Currency selection for entryFee: amount and symbol only, both required.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return EntryFee(
                __typename = __typename,
                amount = amount,
                symbol = symbol
            )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only amount. The fragment text selects this object inside an inline fragment guarded by
   * isLoggedIn.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Both fields are required inside the object: a null amount throws even though the parent
       * property itself is optional.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        return EffectiveEntryFee(
                __typename = __typename,
                amount = amount
            )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Invitation channel details, requested under isInvitationInfoNeeded. Every field except
   * __typename is nullable.
   */
  data class InvitationsInfo(
    val __typename: String = "InvitationInfo",
    val channelName: String?,
    val channelUrl: String?,
    val invitationsCount: Int?,
    val coverUrl: String?,
    val customType: CustomChannelType?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelName)
        writer.writeString(RESPONSE_FIELDS[2], channelUrl)
        writer.writeInt(RESPONSE_FIELDS[3], invitationsCount)
        writer.writeString(RESPONSE_FIELDS[4], coverUrl)
        writer.writeString(RESPONSE_FIELDS[5], customType?.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelName", "channelName", null, true, null),
        ResponseField.forString("channelUrl", "channelUrl", null, true, null),
        ResponseField.forInt("invitationsCount", "invitationsCount", null, true, null),
        ResponseField.forString("coverUrl", "coverUrl", null, true, null),
        ResponseField.forEnum("customType", "customType", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): InvitationsInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val channelName = reader.readString(RESPONSE_FIELDS[1])
        val channelUrl = reader.readString(RESPONSE_FIELDS[2])
        val invitationsCount = reader.readInt(RESPONSE_FIELDS[3])
        val coverUrl = reader.readString(RESPONSE_FIELDS[4])
        // customType is converted to CustomChannelType only when present; marshaller writes it
        // back as rawValue.
        val customType = reader.readString(RESPONSE_FIELDS[5])?.let { CustomChannelType.safeValueOf(it) }
        return InvitationsInfo(
                __typename = __typename,
                channelName = channelName,
                channelUrl = channelUrl,
                invitationsCount = invitationsCount,
                coverUrl = coverUrl,
                customType = customType
            )
      }

      fun Mapper(): ResponseFieldMapper<InvitationsInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps the spread NetworkInfoFragment. The object's own field is only __typename, and all
   * fragment data lives in fragments.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    /**
     * __typename is written first. Then the fragment marshaller writes its fields into the same
     * writer, so both land on one object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyNetworkInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is built from the same reader that just read __typename, so the fragment reads
        // its fields at this object's level.
        val fragments = Fragments(reader)
        return MyNetworkInfo(
                __typename = __typename,
                fragments = fragments
            )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holder for the fragment spread into myNetworkInfo, here only NetworkInfoFragment.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      /**
       * writeFragment hands the current writer to the fragment's marshaller, keeping its fields on
       * the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(networkInfoFragment.marshaller())
        }
      }

      companion object {
        /**
         * The single forFragment descriptor is keyed on __typename and is what readFragment uses
         * to read the spread fragment from the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is forced non-null, so a null from readFragment makes Fragments
          // construction throw NullPointerException.
          val networkInfoFragment = reader.readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkInfoFragment(reader)
          }!!
          return Fragments(
                  networkInfoFragment = networkInfoFragment
              )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Match id and status are both required. id is an Int here, unlike the contest's String id.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // status is forced non-null before safeValueOf, so a null status throws rather than
        // becoming an enum value.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        return Match(
                __typename = __typename,
                id = id,
                status = status
            )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of myTeams, with only the team id selected; a null id throws.
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return MyTeam(
                __typename = __typename,
                id = id
            )
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Currency selection for prizeAmount. It has the same amount and symbol shape as EntryFee, and
   * both fields are required.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrizeAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return PrizeAmount(
                __typename = __typename,
                amount = amount,
                symbol = symbol
            )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The contest's tour; id and name are both required.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        return Tour(
                __typename = __typename,
                id = id,
                name = name
            )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Element of winnerBreakup. prizeDisplayText is its only nullable field and is passed through as
   * null when absent.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], prizeDisplayText)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): WinnerBreakup {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val prizeDisplayText = reader.readString(RESPONSE_FIELDS[1])
        return WinnerBreakup(
                __typename = __typename,
                prizeDisplayText = prizeDisplayText
            )
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper { invoke(it) }
    }
  }
}
