package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
        Operation.Variables> {

    companion object {
        /**
         * The field names selected here must match the names in each RESPONSE_FIELDS array, or the
         * readers will not find their values.
         */
        val QUERY_DOCUMENT: String ="""query shmeUpcomingMatches {
          foryouContests {
            __typename
            id
            name
            description
            totalContestCount
            displayContestCount
            displayContests {
              __typename
              id
              name
              season
              tournamentId
              timeToLive
              actualTimeToLive
              expiredPostStartWindow
              state
              gameId
              gameKey
              gameName
              gameNickName
              gameTemplateId
              timezoneTemplateId
              startTime
              endTime
              isParticipated
              winDistributionType
              contestPoints
              entryFees
              
              prizes
              flagWithName {
                __typename
                src
              }
              maxShareableTeamsCount
              participateCount
              fullScoreCount
              spots
              totalSpots
              isFlexi
              matchesTotal
              matchesLeft
              rules
            }
          }
        }"""
        /**
         * Must match the operation name declared at the start of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "shmeUpcomingMatches"
        }
    }

    data class FlagWithName1 (
        val __typename: String = "Artwork",
        val src: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                    ResponseField.`ag$a`("src", "src", null, false, null))

            operator fun invoke(reader: ResponseReader): FlagWithName1 {
                // Throws if the response omits __typename or sends it as null. The read value
                // always replaces the "Artwork" default, which only applies when the class is
                // built directly.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName1(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName1> = ResponseFieldMapper { FlagWithName1(it) }
        }

        /**
         * Writes fields in the same order and with the same descriptors used for reading.
         */
        fun marshaller(): Marshaller = Marshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }
    }
    /**
     * Has the same shape and parsing as FlagWithName1.
     */
    data class FlagWithName2 (
        val __typename: String = "Artwork",
        val src: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                ResponseField.`ag$a`("src", "src", null, false, null))

            operator fun invoke(reader: ResponseReader): FlagWithName2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName2(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName2> = ResponseFieldMapper { FlagWithName2(it) }
        }

        fun marshaller(): Marshaller = Marshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.src)
        }
    }

    data class ForyouContests (
        val __typename: String = "ContestSection",
        val id: Int,
        val name: String,
        val description: String,
        val totalContestCount: Int,
        val displayContestCount: Int,
        val displayContests: List<DisplayContest>
    ) {

        companion object {
            /**
             * The indices used in invoke and marshaller refer to positions in this array, so
             * reordering or inserting entries must be mirrored in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.`ag$a`("__typename", "__typename", null, false, null),
                ResponseField.Instrument("id", "id", null, false, null),
                ResponseField.`ag$a`("name", "name", null, false, null),
                ResponseField.`ag$a`("description", "description", null, false, null),
                ResponseField.Instrument("totalContestCount", "totalContestCount", null, false, null),
                ResponseField.Instrument("displayContestCount", "displayContestCount", null, false, null),
                ResponseField.values("displayContests", "displayContests", null, false, null))

            operator fun invoke(reader: ResponseReader): ForyouContests {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val description = reader.readString(RESPONSE_FIELDS[3])!!
                val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
                // Every field read in this method is non-null-asserted, so a missing or null value
                // in the response throws instead of yielding a partial object.
                val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
                // Each list item is a nested DisplayContest object
                val displayContests = reader.readList<DisplayContest>(RESPONSE_FIELDS[6]) { reader ->
                    reader.readObject<DisplayContest> { objectReader ->
                        DisplayContest(objectReader)
                    }
                }!!
                // Any null entry in the list throws a NullPointerException here, so one null
                // contest fails the whole section rather than being dropped.
                return ForyouContests(__typename, id, name, description, totalContestCount, displayContestCount, displayContests.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<ForyouContests> = ResponseFieldMapper { ForyouContests(it) }
        }

        fun marshaller(): Marshaller = Marshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.id)
            it.writeString(RESPONSE_FIELDS[2], this.name)
            it.writeString(RESPONSE_FIELDS[3], this.description)
            it.writeInt(RESPONSE_FIELDS[4], this.totalContestCount)
            it.writeInt(RESPONSE_FIELDS[5], this.displayContestCount)
            // Each contest is written through its own marshaller. When the list is null, no items
            // are written.
            it.writeList(RESPONSE_FIELDS[6], this.displayContests) { value, listItemWriter ->
                value?.forEach { displayContest -> listItemWriter.writeObject(displayContest.marshaller()) }
            }
        }
    }

}
