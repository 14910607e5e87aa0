package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import java.util.Date

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * ${'$'} emits a literal dollar sign so the GraphQL variable is not taken as a Kotlin string
     * template. trimMargin then drops everything up to each leading bar, so the document starts at
     * "query".
     */
    companion object {
        /**
         * The raw GraphQL document of this query.
         */
        val QUERY_DOCUMENT: String = """
        |query ShmeUpcomingMatches(${'$'}isGaPlayer: Boolean!) {
        |  upcomingMatchesTime {
        |    __typename
        |    time
        |    title
        |    upcomingMatches {
        |      __typename
        |      id
        |      name
        |      startTime
        |      matchDetail(type: VERTICAL_STACKED)
        |      contestSummary {
        |        __typename
        |        currency
        |        contestCount
        |        payoutsAvailable
        |        topWinning
        |      }
        |      status
        |      lineupStatus
        |      isFantasyLiveMatchAvailable
        |      matchHighlight(type: UPCOMING) {
        |        __typename
        |        text
        |        color
        |      }
        |      squads {
        |        __typename
        |        id
        |        abbreviation
        |        shortName
        |        name
        |        roundScore
        |        imageURL
        |      }
        |      tour {
        |        __typename
        |        id
        |        title
        |        isoSeries
        |      }
        |      liveBroadcast {
        |        __typename
        |        text
        |        deeplinkURL
        |        broadcasters {
        |          __typename
        |          text
        |          color
        |          deeplinkURL
        |        }
        |        logo {
        |          __typename
        |          title
        |          imageURL
        |          deeplinkURL
        |          deeplinkURLGA
        |        }
        |      }
        |      isNotificationSubscribed
        |      notificationSubscriptions @include(if: ${'$'}isGaPlayer) {
        |        __typename
        |        notificationType
        |        isNotificationSubscribed
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

        /**
         * The GraphQL operation name of this query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name written in QUERY_DOCUMENT, "ShmeUpcomingMatches".
            override fun name(): String = "ShmeUpcomingMatches"
        }
    }


    data class Match1(
        val __typename: String,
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
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = emptyArray()

            /**
             * Each index follows the selection order under upcomingMatches, so reordering the
             * document means reordering these reads. Every read ending in !! throws when that
             * required field comes back null. squads fails on a null list or on any null entry,
             * while a null notificationSubscriptions list passes through as null.
             */
            operator fun invoke(reader: ResponseReader): Match1 {
                return Match1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt(),
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    startTime = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[4]),
                    contestSummary = reader.readObject(RESPONSE_FIELDS[5]) { fieldReader -> ContestSummary2(fieldReader) },
                    status = reader.readString(RESPONSE_FIELDS[6])!!.run { MatchStatus.safeValueOf(this) },
                    lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let {
                        // Only a present lineupStatus is converted. An absent one stays null and
                        // never reaches safeValueOf.
                        RoundLineupStatus.safeValueOf(
                            it
                        )
                    },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
                    matchHighlight = reader.readObject(RESPONSE_FIELDS[9]) { fieldReader -> MatchHighlight2(fieldReader) },
                    squads = reader.readList(RESPONSE_FIELDS[10]) { listItem ->
                        listItem.readObject { fieldReader -> Squad2(fieldReader) }
                    }!!.map { it!! },
                    tour = reader.readObject(RESPONSE_FIELDS[11]) { fieldReader -> Tour3(fieldReader) }!!,
                    liveBroadcast = reader.readObject(RESPONSE_FIELDS[12]) { fieldReader -> LiveBroadcast2(fieldReader) },
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
                    notificationSubscriptions = reader.readList(RESPONSE_FIELDS[14]) { listItem ->
                        listItem.readObject { fieldReader -> NotificationSubscription2(fieldReader) }
                    }?.map { it!! }
                )
            }

            /**
             * Wraps invoke so a reader can be handed to the ResponseFieldMapper interface.
             */
            fun Mapper(): ResponseFieldMapper<Match1> {
                return ResponseFieldMapper { reader -> Match1(reader) }
            }
        }
    }

    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, the same order invoke reads them back.
         * __typename falls back to "MatchHighlight" when the caller leaves it out.
         */
        fun marshaller(): Marshaller = Marshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.text)
            writer.writeString(RESPONSE_FIELDS[2], this.color)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                ResponseField.`ag$a`("text", "text", null, false, null),
                ResponseField.`ag$a`("color", "color", null, false, null)
            )

            /**
             * text and color have no default, so a null from the reader throws instead of yielding
             * a half-filled highlight.
             */
            operator fun invoke(reader: ResponseReader): MatchHighlight {
                return MatchHighlight(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    text = reader.readString(RESPONSE_FIELDS[1])!!,
                    color = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<MatchHighlight> {
                return ResponseFieldMapper { reader -> MatchHighlight(reader) }
            }
        }
    }

}
