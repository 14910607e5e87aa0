package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter
import java.util.Date

class ShmeUpcomingMatchesQuery() : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is passed through unchanged because the query's data type and wrapped type are the same
   * class.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  /**
   * The query declares no arguments, so the shared empty variables object is returned.
   */
  public override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Shape of one upcomingHomeTabMatches entry. The __typename default is "Match" because the field
   * returns the Match type.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus,
    val name: String,
    val startTime: Date,
    val isFantasyLiveMatchAvailable: Boolean?,
    val isFantasyCommentaryAvailable: Boolean?
    ) {
    // Writes the fields in the same index order that invoke() reads them. Nullable booleans are
    // written as null when absent.
    public fun marshaller(): Marshaller = Marshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
          it.writeInt(RESPONSE_FIELDS[1], this@Match.id)
          it.writeString(RESPONSE_FIELDS[2], this@Match.status.rawValue)
          it.writeString(RESPONSE_FIELDS[3], this@Match.name)
          it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Match.startTime)
          it.writeBoolean(RESPONSE_FIELDS[5], this@Match.isFantasyLiveMatchAvailable)
          it.writeBoolean(RESPONSE_FIELDS[6], this@Match.isFantasyCommentaryAvailable)
        }


    public companion object {
      /**
       * Entry order is the index contract for marshaller() and invoke(). Each fixed position is
       * read and written by index, so inserting or reordering an entry shifts every later field.
       * Entries flagged false are the ones invoke() unwraps with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.`ag$a`("__typename", "__typename", null, false, null), ResponseField.Instrument("id", "id", null, false, null), ResponseField.valueOf("status", "status", null, false, null), ResponseField.`ag$a`("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.InstrumentAction("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.InstrumentAction("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null))

      public operator fun invoke(reader: ResponseReader): Match {
        // A null for any of the first five fields fails here with a NullPointerException, not a
        // Match with a missing value.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // Status is required, so a null status throws here. The raw string is then passed through
        // MatchStatus.safeValueOf rather than valueOf.
        val status = reader.readString(RESPONSE_FIELDS[2])!!.let { MatchStatus.safeValueOf(it) }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        // The cast holds only while index 4 is the forCustomType entry, which declares
        // CustomType.DATE.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
        val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
        return Match(__typename, id, status, name, startTime,
            isFantasyLiveMatchAvailable, isFantasyCommentaryAvailable)
      }

      public fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper<Match> {
        invoke(it)
      }
    }
  }

  /**
   * Shape of one entry from the aliased upcomingMatches field. It is the same Match type, hence
   * the same "Match" default, but with a wider selection than Match.
   */
  data class Match1(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val contestSummary: ContestSummary2?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight2?,
    val squads: List<Squad2>,
    val tour: Tour3,
    val liveBroadcast: LiveBroadcast2?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription2>?
    ) {
    public fun marshaller(): Marshaller = Marshaller {
          it.writeString(RESPONSE_FIELDS[0], this@Match1.__typename)
          it.writeInt(RESPONSE_FIELDS[1], this@Match1.id)
          it.writeString(RESPONSE_FIELDS[2], this@Match1.name)
          it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Match1.startTime)
          it.writeString(RESPONSE_FIELDS[4], this@Match1.matchDetail)
          it.writeObject(RESPONSE_FIELDS[5], this@Match1.contestSummary?.marshaller())
          it.writeString(RESPONSE_FIELDS[6], this@Match1.status.rawValue)
          it.writeString(RESPONSE_FIELDS[7], this@Match1.lineupStatus?.rawValue)
          it.writeBoolean(RESPONSE_FIELDS[8], this@Match1.isFantasyLiveMatchAvailable)
          it.writeObject(RESPONSE_FIELDS[9], this@Match1.matchHighlight?.marshaller())
          // When the list is null, the forCustomType-free path still calls writeList, and the
          // lambda writes no items.
          it.writeList(RESPONSE_FIELDS[10], this@Match1.squads) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
          it.writeObject(RESPONSE_FIELDS[11], this@Match1.tour.marshaller())
          it.writeObject(RESPONSE_FIELDS[12], this@Match1.liveBroadcast?.marshaller())
          it.writeBoolean(RESPONSE_FIELDS[13], this@Match1.isNotificationSubscribed)
          it.writeList(RESPONSE_FIELDS[14], this@Match1.notificationSubscriptions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        }


    public companion object {
      /**
       * Positions must match both marshaller() and invoke() of Match1. The false flags on
       * __typename, id, name, startTime, status, squads and tour line up with the !! reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.`ag$a`("__typename", "__typename", null, false, null), ResponseField.Instrument("id", "id", null, false, null), ResponseField.`ag$a`("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null), ResponseField.`ag$a`("matchDetail", "matchDetail", null, true, null), ResponseField.toString("contestSummary", "contestSummary", null, true, null), ResponseField.valueOf("status", "status", null, false, null), ResponseField.valueOf("lineupStatus", "lineupStatus", null, true, null), ResponseField.InstrumentAction("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.toString("matchHighlight", "matchHighlight", null, true, null), ResponseField.values("squads", "squads", null, false, null), ResponseField.toString("tour", "tour", null, false, null), ResponseField.toString("liveBroadcast", "liveBroadcast", null, true, null), ResponseField.InstrumentAction("isNotificationSubscribed", "isNotificationSubscribed", null, true, null), ResponseField.values("notificationSubscriptions", "notificationSubscriptions", null, true, null))

      public operator fun invoke(reader: ResponseReader): Match1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
          ContestSummary2(reader)
        }
        val status = reader.readString(RESPONSE_FIELDS[6])!!.let { MatchStatus.safeValueOf(it) }
        // Unlike status, a missing lineupStatus stays null and never reaches safeValueOf.
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) }
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
          MatchHighlight2(reader)
        }
        // The squads list itself must be present, but an empty list is accepted. Each element is
        // built by Squad2's own reader.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Squad2> { reader ->
            Squad2(reader)
          }
        }!!
        // Tour is the only required nested object. contestSummary, matchHighlight and
        // liveBroadcast may come back null.
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
          Tour3(reader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
          LiveBroadcast2(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        // A null notificationSubscriptions stays null here. It is not turned into an empty list.
        val notificationSubscriptions = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14])
            { reader ->
          reader.readObject<NotificationSubscription2> { reader ->
            NotificationSubscription2(reader)
          }
        }
        return Match1(__typename, id, name, startTime, matchDetail, contestSummary, status,
            lineupStatus, isFantasyLiveMatchAvailable, matchHighlight, squads, tour, liveBroadcast,
            isNotificationSubscribed, notificationSubscriptions)
      }

      public fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper<Match1> {
        invoke(it)
      }
    }
  }

  public companion object {
    /**
     * Fields in this text must stay in step with the RESPONSE_FIELDS arrays. upcomingMatches is
     * aliased, so its result arrives under the key shmeUpcomingMatches.
     */
    private val OPERATION_DEFINITION: String = """
        query ShmeUpcomingMatches {
          upcomingHomeTabMatches {
            __typename
            id
            status
            name
            startTime
            isFantasyLiveMatchAvailable
            isFantasyCommentaryAvailable
          }
          shmeUpcomingMatches: upcomingMatches {
            __typename
            id
            name
            startTime
            matchDetail
            contestSummary {
              __typename
              id
              resultAvailableTime
            }
            status
            lineupStatus
            isFantasyLiveMatchAvailable
            matchHighlight {
              __typename
              url
              title
            }
            squads {
              __typename
              id
              acronym
              fullName
              kitUrl
            }
            tour {
              __typename
              id
              name
            }
            liveBroadcast {
              __typename
              provider
              authKey
              broadcastLink
            }
            isNotificationSubscribed
            notificationSubscriptions {
              __typename
              eventId
              id
              isActive
            }
          }
        }
        """.trimIndent()


    /**
     * OPERATION_DEFINITION is already trimmed, so this second trimIndent leaves it unchanged.
     */
    public val QUERY_DOCUMENT: String = OPERATION_DEFINITION.trimIndent()

    /**
     * operationId() returns this constant string as is. It is not recomputed when
     * OPERATION_DEFINITION is edited.
     */
    private val OPERATION_ID: String = "653d261f5c5d19891a96c6ab79426fa71da6986b7ee9d8d31ddce36a393e9485"

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "ShmeUpcomingMatches"
    }
  }
}
