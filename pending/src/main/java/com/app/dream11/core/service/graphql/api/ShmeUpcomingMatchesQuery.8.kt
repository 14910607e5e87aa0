package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import o.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * Data is used both as the raw response type and as the wrapped result type.
 */
public class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  public companion object {
    /**
     * Both variables are required (Int! and Boolean!). perPageCount is sent as the last argument
     * of shmeUpcomingMatches, and includeTestMatch is sent on edges, not on the top-level field.
     */
    public val QUERY_DOCUMENT: String =
        "query ShmeUpcomingMatchesQuery(\n  \$perPageCount: Int!\n  \$includeTestMatch: Boolean!\n) {\n  shmeEconomyConfig {\n    __typename\n    cancelledContest \n    ContestCancelled \n    ContestStarted \n    ModerationRejected \n  }\n  shmeUpcomingMatches(last: \$perPageCount) {\n    __typename\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    edges(includeTestMatch: \$includeTestMatch) {\n      __typename\n      marqueePlayers {\n        __typename\n        boxPlayers\n      }\n      id\n      name\n      startTime\n      matchDetail\n      contestSummary {\n        __typename\n        contestCount\n        prizepool\n        displayText\n        marketingText\n      }\n      status\n      lineupStatus\n      isFantasyLiveMatchAvailable\n      matchHighlight {\n        __typename\n        title\n      }\n      squads {\n        __typename\n        teamName\n        shortName\n        imageUrl\n      }\n      tour {\n        __typename\n        title\n      }\n      liveBroadcast {\n        __typename\n        displayText\n      }\n      isNotificationSubscribed\n      notificationSubscriptions {\n        __typename\n        type\n      }\n    }\n  }\n}"

    @JvmStatic
    public val OPERATION_NAME: OperationName =
        object : OperationName {
          // This string must equal the operation name inside QUERY_DOCUMENT.
          override fun name(): String = "ShmeUpcomingMatchesQuery"
        }
  }

  /**
   * The nullability of each property mirrors the nullable flag of its entry in RESPONSE_FIELDS.
   * Changing one without the other either throws on null or lets null through.
   */
  public data class Edge(
    public val __typename: String,
    public val marqueePlayers: MarqueePlayers?,
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight?,
    public val squads: List<Squad>,
    public val tour: Tour,
    public val liveBroadcast: LiveBroadcast?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription>?,
  ) {
    public companion object {
      /**
       * Position in this array is the contract with invoke, which reads by index. The fourth
       * argument marks the field nullable, and it matches which reads are forced with !! below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )

      /**
       * Each field is read by its index in RESPONSE_FIELDS, so the order here must match that
       * array. A field whose array entry is marked non-nullable is forced with !!, so a null from
       * the response throws instead of building a partial Edge.
       */
      public operator fun invoke(reader: ResponseReader): Edge = Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          marqueePlayers = reader.readObject<MarqueePlayers>(RESPONSE_FIELDS[1],
              object : ResponseReader.ObjectReader<MarqueePlayers> {
                override fun read(reader: ResponseReader): MarqueePlayers =
                    MarqueePlayers.invoke(reader)
              }),
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[5]),
          contestSummary = reader.readObject<ContestSummary>(RESPONSE_FIELDS[6],
              object : ResponseReader.ObjectReader<ContestSummary> {
                override fun read(reader: ResponseReader): ContestSummary =
                    ContestSummary.invoke(reader)
              }),
          status = reader.readString(RESPONSE_FIELDS[7])!!.let {
              // Enums arrive as strings and are converted with safeValueOf. A null status throws
              // before conversion because of the !! above.
              MatchStatus.safeValueOf(it)
            },
          lineupStatus = reader.readString(RESPONSE_FIELDS[8])?.let {
              // lineupStatus is optional. A null string skips the conversion and leaves the field
              // null.
              RoundLineupStatus.safeValueOf(it)
            },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[10],
              object : ResponseReader.ObjectReader<MatchHighlight> {
                override fun read(reader: ResponseReader): MatchHighlight =
                    MatchHighlight.invoke(reader)
              }),
          squads = reader.readList<Squad>(RESPONSE_FIELDS[11],
              object : ResponseReader.ListReader<Squad> {
                // The list itself is required (!! below), and then each element is forced with
                // it!!. A single null squad therefore fails the whole edge, and an empty list
                // passes.
                override fun read(reader: ResponseReader.ListItemReader): Squad =
                    reader.readObject<Squad>(object : ResponseReader.ObjectReader<Squad> {
                      override fun read(reader: ResponseReader): Squad =
                          Squad.invoke(reader)
                    })
              })!!.map { it!! },
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[12],
              object : ResponseReader.ObjectReader<Tour> {
                // tour is declared non-nullable in RESPONSE_FIELDS, so a missing tour throws at
                // this !!.
                override fun read(reader: ResponseReader): Tour = Tour.invoke(reader)
              })!!,
          liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[13],
              object : ResponseReader.ObjectReader<LiveBroadcast> {
                override fun read(reader: ResponseReader): LiveBroadcast =
                    LiveBroadcast.invoke(reader)
              }),
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[14]),
          notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[15],
              object : ResponseReader.ListReader<NotificationSubscription> {
                // A missing notificationSubscriptions list stays null through ?.map, but a null
                // element inside a present list still throws.
                override fun read(reader: ResponseReader.ListItemReader): NotificationSubscription =
                    reader.readObject<NotificationSubscription>(object :
                        ResponseReader.ObjectReader<NotificationSubscription> {
                      override fun read(reader: ResponseReader): NotificationSubscription =
                          NotificationSubscription.invoke(reader)
                    })
              })?.map { it!! }
        )

      /**
       * Wraps invoke so an Edge can be read wherever a ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * __typename defaults to "Match" only when an Edge1 is built directly. invoke always passes the
   * value read from the response.
   */
  public data class Edge1(
    public val __typename: String = "Match",
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary1?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight1?,
    public val squads: List<Squad1>,
    public val tour: Tour1,
    public val liveBroadcast: LiveBroadcast1?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription1>?,
    public val foryouContests: ForyouContests?,
  ) {
    public companion object {
      /**
       * Unlike Edge's array, this one is public, so code outside the class can depend on its
       * order. Reordering it changes what every index in invoke reads.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null),
        ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
      )

      /**
       * Indices here are one lower than in Edge up to notificationSubscriptions, because Edge1 has
       * no marqueePlayers entry. foryouContests comes last at index 15. Copying a reader line
       * between the two classes without shifting its index reads the wrong field.
       */
      public operator fun invoke(reader: ResponseReader): Edge1 = Edge1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[4]),
          contestSummary = reader.readObject<ContestSummary1>(RESPONSE_FIELDS[5],
              object : ResponseReader.ObjectReader<ContestSummary1> {
                override fun read(reader: ResponseReader): ContestSummary1 =
                    ContestSummary1.invoke(reader)
              }),
          status = reader.readString(RESPONSE_FIELDS[6])!!.let {
              // A null status throws at the !! above. A present one is converted with safeValueOf.
              MatchStatus.safeValueOf(it)
            },
          lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let {
              // A null lineupStatus skips conversion and stays null.
              RoundLineupStatus.safeValueOf(it)
            },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
          matchHighlight = reader.readObject<MatchHighlight1>(RESPONSE_FIELDS[9],
              object : ResponseReader.ObjectReader<MatchHighlight1> {
                override fun read(reader: ResponseReader): MatchHighlight1 =
                    MatchHighlight1.invoke(reader)
              }),
          squads = reader.readList<Squad1>(RESPONSE_FIELDS[10],
              object : ResponseReader.ListReader<Squad1> {
                // Both the list and each element are forced non-null, so one null squad fails the
                // whole Edge1.
                override fun read(reader: ResponseReader.ListItemReader): Squad1 =
                    reader.readObject<Squad1>(object : ResponseReader.ObjectReader<Squad1> {
                      override fun read(reader: ResponseReader): Squad1 =
                          Squad1.invoke(reader)
                    })
              })!!.map { it!! },
          tour = reader.readObject<Tour1>(RESPONSE_FIELDS[11],
              object : ResponseReader.ObjectReader<Tour1> {
                // tour is required, so a missing object throws at this !!.
                override fun read(reader: ResponseReader): Tour1 = Tour1.invoke(reader)
              })!!,
          liveBroadcast = reader.readObject<LiveBroadcast1>(RESPONSE_FIELDS[12],
              object : ResponseReader.ObjectReader<LiveBroadcast1> {
                override fun read(reader: ResponseReader): LiveBroadcast1 =
                    LiveBroadcast1.invoke(reader)
              }),
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
          notificationSubscriptions = reader.readList<NotificationSubscription1>(RESPONSE_FIELDS[14],
              object : ResponseReader.ListReader<NotificationSubscription1> {
                // A null list stays null, but a null element in a present list throws.
                override fun read(reader: ResponseReader.ListItemReader): NotificationSubscription1 =
                    reader.readObject<NotificationSubscription1>(object :
                        ResponseReader.ObjectReader<NotificationSubscription1> {
                      override fun read(reader: ResponseReader): NotificationSubscription1 =
                          NotificationSubscription1.invoke(reader)
                    })
              })?.map { it!! },
          foryouContests = reader.readObject<ForyouContests>(RESPONSE_FIELDS[15],
              object : ResponseReader.ObjectReader<ForyouContests> {
                override fun read(reader: ResponseReader): ForyouContests =
                    ForyouContests.invoke(reader)
              })
        )

      /**
       * Wraps invoke so an Edge1 can be read wherever a ResponseFieldMapper is expected.
       */
      public fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
