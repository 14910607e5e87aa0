package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

class ShmeUpcomingMatchesQuery(val slug: String) : Query<ShmeUpcomingMatchesQuery.Data,
    ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        /**
         * The pieces are joined with no separator, so each piece's leading spaces are what keep
         * tokens apart. Dropping them would fuse names such as "__typename" and "pageNumber". Only
         * $slug is a variable, so every request asks for page 1 with at most 10 items.
         */
        val QUERY_DOCUMENT: String = "query ShmeUpcomingMatchesQuery(\$slug: String!) {" +
                "  upcomingTours(slug: \$slug, page: 1, size: 10) {" + "    __typename" +
                "    pageNumber" + "    items {" + "      __typename" + "      id" +
                "      matchId" + "      collectionId" + "      name" + "      gameType" +
                "      scheduledAt" + "      deadlineTime" + "      createdAt" +
                "      updatedAt" + "      coverImages {" + "        __typename" +
                "        displayText" + "        image" + "      }" + "      seriesId" +
                "      statusText" + "      competitionId" + "      generatedAt" +
                "      prizeSplit {" + "        __typename" + "        prizePool" +
                "        fees" + "        winnerBreakups {" + "          __typename" +
                "          amount {" + "            __typename" + "            cashReward" +
                "            pointsReward" + "          }" + "          endRank" +
                "          prizeDisplayText" + "          startRank" +
                "          winnerPercent" + "        }" + "      }" + "      tourInfo {" +
                "        __typename" + "        id" + "        name" + "        slug" +
                "        tourTag {" + "          __typename" + "          tag" +
                "          icon" + "        }" + "      }" + "      priceValue" +
                "      prizeValue" + "      tourHandle" + "      entryNumber" +
                "      entrantsData {" + "        __typename" + "        filled" +
                "        total" + "      }" + "      entryData {" + "        __typename" +
                "        entries" + "        totalEntries" + "        type" + "      }" +
                "    }" + "    totalCount" + "  }}"
        /**
         * This must match the operation name written inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatchesQuery"
        }
    }

    data class TourInfo(
        val __typename: String = "TourInfo",
        val id: Int,
        val name: String,
        val slug: String,
        val tourTag: TourTag?
    ) {
        /**
         * This writes fields in the same index order that invoke() reads them.
         */
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], slug)
                // A missing tag is written as null, not left out.
                writer.writeObject(RESPONSE_FIELDS[4], tourTag?.marshaller())
            }
        }

        companion object {
            /**
             * marshaller() and invoke() both look these fields up by index, so any reorder or
             * insertion must be mirrored in both. Every slot is filled, so filterNotNull() only
             * narrows the element type. An unset slot would be dropped and shift every later index
             * down by one.
             */
            private val RESPONSE_FIELDS = arrayOfNulls<ResponseField>(5).also { array ->
                array[0] =
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                array[1] =
                    ResponseField.forInt(
                        "id",
                        "id",
                        null,
                        false,
                        null
                    )
                array[2] =
                    ResponseField.forString(
                        "name",
                        "name",
                        null,
                        false,
                        null
                    )
                array[3] =
                    ResponseField.forString(
                        "slug",
                        "slug",
                        null,
                        false,
                        null
                    )
                // tourTag is the only field here flagged optional (true). It is also the only one
                // read without !! and may be null.
                array[4] =
                    ResponseField.forObject(
                        "tourTag",
                        "tourTag",
                        null,
                        true,
                        null
                    )
            }.filterNotNull().toTypedArray()

            /**
             * A null in any field flagged non-optional throws NullPointerException at its !!, so
             * no partial TourInfo is ever built.
             */
            operator fun invoke(reader: ResponseReader): TourInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val slug = reader.readString(RESPONSE_FIELDS[3])!!
                val tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) { tagReader ->
                    TourTag.invoke(tagReader)
                }
                // The __typename read from the response always replaces the constructor default.
                return TourInfo(__typename, id, name, slug, tourTag)
            }

            /**
             * Each call returns a new mapper that only delegates to invoke().
             */
            fun Mapper(): ResponseFieldMapper<TourInfo> =
                ResponseFieldMapper.invoke { reader -> TourInfo.invoke(reader) }
        }
    }

    data class TourTag(
        val __typename: String = "TourTag",
        val tag: String,
        val icon: String
    ) {
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], tag)
                writer.writeString(RESPONSE_FIELDS[2], icon)
            }
        }

        companion object {
            /**
             * This follows the same positional contract as TourInfo. Indices 0 to 2 are shared by
             * marshaller() and invoke().
             */
            private val RESPONSE_FIELDS = arrayOfNulls<ResponseField>(3).also { array ->
                array[0] =
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                array[1] =
                    ResponseField.forString(
                        "tag",
                        "tag",
                        null,
                        false,
                        null
                    )
                array[2] =
                    ResponseField.forString(
                        "icon",
                        "icon",
                        null,
                        false,
                        null
                    )
            }.filterNotNull().toTypedArray()

            /**
             * All three fields are required, so a null tag or icon throws here.
             */
            operator fun invoke(reader: ResponseReader): TourTag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val icon = reader.readString(RESPONSE_FIELDS[2])!!
                return TourTag(__typename, tag, icon)
            }

            fun Mapper(): ResponseFieldMapper<TourTag> =
                ResponseFieldMapper.invoke { reader -> TourTag.invoke(reader) }
        }
    }

    data class WinnerBreakup(
        val __typename: String = "WinnerBreakup",
        val amount: Amount,
        val endRank: Int,
        val prizeDisplayText: String?,
        val startRank: Int,
        val winnerPercent: Double?
    ) {
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], endRank)
                writer.writeString(RESPONSE_FIELDS[3], prizeDisplayText)
                writer.writeInt(RESPONSE_FIELDS[4], startRank)
                // A null winnerPercent is written out as null.
                writer.writeDouble(RESPONSE_FIELDS[5], winnerPercent)
            }
        }

        companion object {
            /**
             * Only prizeDisplayText (3) and winnerPercent (5) are flagged optional. amount,
             * endRank and startRank must be present.
             */
            private val RESPONSE_FIELDS = arrayOfNulls<ResponseField>(6).also { array ->
                array[0] =
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                // amount is a required nested object. Its contents are parsed by Amount, not here.
                array[1] =
                    ResponseField.forObject(
                        "amount",
                        "amount",
                        null,
                        false,
                        null
                    )
                array[2] =
                    ResponseField.forInt(
                        "endRank",
                        "endRank",
                        null,
                        false,
                        null
                    )
                array[3] =
                    ResponseField.forString(
                        "prizeDisplayText",
                        "prizeDisplayText",
                        null,
                        true,
                        null
                    )
                array[4] =
                    ResponseField.forInt(
                        "startRank",
                        "startRank",
                        null,
                        false,
                        null
                    )
                array[5] =
                    ResponseField.forDouble(
                        "winnerPercent",
                        "winnerPercent",
                        null,
                        true,
                        null
                    )
            }.filterNotNull().toTypedArray()

            operator fun invoke(reader: ResponseReader): WinnerBreakup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readObject yields null when the field is null, and the !! then throws instead of
                // building a WinnerBreakup without an amount.
                val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { amountReader ->
                    Amount.invoke(amountReader)
                }!!
                val endRank = reader.readInt(RESPONSE_FIELDS[2])!!
                // This field is optional, so null passes through unchanged.
                val prizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
                val startRank = reader.readInt(RESPONSE_FIELDS[4])!!
                // winnerPercent stays null when absent rather than defaulting to 0.0.
                val winnerPercent = reader.readDouble(RESPONSE_FIELDS[5])
                // Arguments follow the constructor order, not the RESPONSE_FIELDS order, so
                // startRank comes after prizeDisplayText here too.
                return WinnerBreakup(__typename, amount, endRank, prizeDisplayText, startRank, winnerPercent)
            }

            fun Mapper(): ResponseFieldMapper<WinnerBreakup> =
                ResponseFieldMapper.invoke { reader -> WinnerBreakup.invoke(reader) }
        }
    }
}
