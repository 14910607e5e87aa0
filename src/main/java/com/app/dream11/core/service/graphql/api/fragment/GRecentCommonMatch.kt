/*
 * Maps a RecentCommonMatch GraphQL fragment between Apollo response readers and writers and
 * immutable Kotlin data classes. Each class keeps a private RESPONSE_FIELDS array whose order
 * fixes the index that both its marshaller and its companion invoke use for each field. Reading
 * starts at the top-level invoke, which calls each nested class's invoke through readObject or
 * readList, so the tree is built depth first. Writing goes the other way: each marshaller writes
 * its own scalars and hands nested objects to their own marshallers. FRAGMENT_DEFINITION holds the
 * query text whose selection the field arrays mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date

/**
 * Holds one recent common match, with two squads' details, round result, team summaries for both
 * sides and the tour. Every property is non-null, so a response missing any of these fields cannot
 * be turned into this type.
 */
data class GRecentCommonMatch(
    val __typename: String = "RecentCommonMatch",
    val id: Int,
    val name: String,
    val startTime: Date,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val roundResult: String,
    val youTeamSummary: YouTeamSummary,
    val oppTeamSummary: OppTeamSummary,
    val tour: Tour,
) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS, using index i for the i-th entry, so
     * adding or moving a field means changing the array, this method and invoke together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // The cast is needed because writeCustom takes a CustomTypeField, and index 3 is the one
        // entry built with forCustomType and CustomType.DATE; moving it would make this cast fail
        // at runtime.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeString(RESPONSE_FIELDS[4], slug)
        writer.writeString(RESPONSE_FIELDS[5], displayName)
        // The writer's list callback takes a nullable list, so the safe call skips writing items
        // when it is null. Otherwise each squad's own marshaller writes it as one object item in
        // list order.
        writer.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
            value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
        }
        writer.writeString(RESPONSE_FIELDS[7], roundResult)
        // Nested objects are not written field by field here; each summary and the tour delegate
        // to their own marshaller with their own RESPONSE_FIELDS.
        writer.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
        writer.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
        writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
    }

    /**
     * One squad in the match, carrying its flag artworks and a short name.
     */
    data class Squad(
        val __typename: String = "BasicSquad",
        val flag: List<Flag>,
        val shortName: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
                value?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
            }
            writer.writeString(RESPONSE_FIELDS[2], shortName)
        }

        companion object {
            /**
             * Indexes 0 to 2 here are local to Squad and are unrelated to the indexes of the outer
             * class's array with the same name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forList("flag", "flag", null, false, null),
                    ResponseField.forString("shortName", "shortName", null, false, null))

            /**
             * Each read is followed by !!, so a null or missing value for any field throws a
             * NullPointerException instead of producing a partial Squad.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Both the list and each element are forced non-null: a flag list of [a, null]
                // throws on the second element rather than giving a list of size 1.
                val flag = reader.readList(RESPONSE_FIELDS[1]) { it.readObject { Flag(it) } }!!.map { it!! }
                val shortName = reader.readString(RESPONSE_FIELDS[2])!!
                return Squad(
                    flag = flag,
                    shortName = shortName,
                    __typename = __typename
                )
            }

            /**
             * Wraps invoke so the reader can be passed where Apollo expects a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Artwork with a single src string. It is reached only through Squad.flag.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("src", "src", null, false,
                    null))

            /**
             * Reads __typename first and passes it on, so the default "Artwork" is used only when
             * a Flag is built directly in code.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag(
                    src = src,
                    __typename = __typename
                )
            }

            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Best team points for the "you" side. BestUserTeam1 has the same fields but is a separate
     * class, so a value of one cannot be assigned where the other is expected.
     */
    data class BestUserTeam(
        val __typename: String = "UserTeamPoints",
        val id: Int,
        val totalPoints: Double,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // totalPoints is written as a Double, and invoke reads it back with readDouble.
            writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forDouble("totalPoints", "totalPoints", null, false, null))

            operator fun invoke(reader: ResponseReader): BestUserTeam {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
                return BestUserTeam(
                    id = id,
                    totalPoints = totalPoints,
                    __typename = __typename
                )
            }

            fun Mapper(): ResponseFieldMapper<BestUserTeam> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Summary for the "you" side: display name, team count and the best team. It has the same
     * shape as OppTeamSummary but nests BestUserTeam instead of BestUserTeam1.
     */
    data class YouTeamSummary(
        val __typename: String = "UserRoundTeamSummary",
        val displayName: String,
        val teamsCount: Int,
        val bestUserTeam: BestUserTeam,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
            writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("displayName", "displayName",
                    null, false, null), ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
                    ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null))

            operator fun invoke(reader: ResponseReader): YouTeamSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val displayName = reader.readString(RESPONSE_FIELDS[1])!!
                val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
                // The lambda builds the nested value through BestUserTeam's companion invoke on
                // the nested reader. The trailing !! makes a null bestUserTeam throw.
                val bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[3]) { BestUserTeam(it) }!!
                return YouTeamSummary(
                    displayName = displayName,
                    teamsCount = teamsCount,
                    bestUserTeam = bestUserTeam,
                    __typename = __typename
                )
            }

            fun Mapper(): ResponseFieldMapper<YouTeamSummary> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Summary for the opposing side. Its field layout and read order match YouTeamSummary, so a
     * change to one usually needs the same change here.
     */
    data class OppTeamSummary(
        val __typename: String = "UserRoundTeamSummary",
        val displayName: String,
        val teamsCount: Int,
        val bestUserTeam: BestUserTeam1,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], displayName)
            writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
            writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("displayName", "displayName",
                    null, false, null), ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
                    ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null))

            operator fun invoke(reader: ResponseReader): OppTeamSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val displayName = reader.readString(RESPONSE_FIELDS[1])!!
                val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
                // Builds the nested value as BestUserTeam1. Using BestUserTeam here would not
                // type-check against the property.
                val bestUserTeam = reader.readObject<BestUserTeam1>(RESPONSE_FIELDS[3]) { BestUserTeam1(it) }!!
                return OppTeamSummary(
                    displayName = displayName,
                    teamsCount = teamsCount,
                    bestUserTeam = bestUserTeam,
                    __typename = __typename
                )
            }

            fun Mapper(): ResponseFieldMapper<OppTeamSummary> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Best team points for the opposing side; it is read and written exactly like BestUserTeam.
     */
    data class BestUserTeam1(
        val __typename: String = "UserTeamPoints",
        val id: Int,
        val totalPoints: Double,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forDouble("totalPoints", "totalPoints", null, false, null))

            operator fun invoke(reader: ResponseReader): BestUserTeam1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
                return BestUserTeam1(
                    id = id,
                    totalPoints = totalPoints,
                    __typename = __typename
                )
            }

            fun Mapper(): ResponseFieldMapper<BestUserTeam1> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Only the tour id is carried, together with its typename.
     */
    data class Tour(
        val __typename: String = "BasicTour",
        val id: Int,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null))

            operator fun invoke(reader: ResponseReader): Tour {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                return Tour(
                    id = id,
                    __typename = __typename
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Eleven entries, indexes 0 to 10. The marshaller and invoke refer to them by position, so
         * RESPONSE_FIELDS[6] is squads and RESPONSE_FIELDS[10] is tour. The false argument on each
         * entry marks the field as not optional, which matches the !! on every read.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime",
                "startTime", null, false, CustomType.DATE, null), ResponseField.forString("slug", "slug", null,
                false, null), ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forList("squads", "squads", null, false, null), ResponseField.forString("roundResult",
                "roundResult", null, false, null), ResponseField.forObject("youTeamSummary", "youTeamSummary",
                null, false, null), ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false,
                null), ResponseField.forObject("tour", "tour", null, false, null))

        /**
         * trimMargin strips each line up to and including the leading bar, leaving plain GraphQL
         * text. Its selection must list the same fields as the RESPONSE_FIELDS arrays, or some
         * reads will find nothing.
         */
        val FRAGMENT_DEFINITION: String = """
        |fragment GRecentCommonMatch on RecentCommonMatch {
        |  __typename
        |  id
        |  name
        |  startTime
        |  slug
        |  displayName
        |  squads {
        |    __typename
        |    flag {
        |      __typename
        |      src
        |    }
        |    shortName
        |  }
        |  roundResult
        |  youTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  oppTeamSummary {
        |    __typename
        |    displayName
        |    teamsCount
        |    bestUserTeam {
        |      __typename
        |      id
        |      totalPoints
        |    }
        |  }
        |  tour {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()

        /**
         * Reads the fields in array order and recurses into the nested companions. Any null value
         * stops parsing with a NullPointerException, so callers get either a complete object or an
         * exception.
         */
        operator fun invoke(reader: ResponseReader): GRecentCommonMatch {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            val name = reader.readString(RESPONSE_FIELDS[2])!!
            // Conversion to Date goes through whatever adapter the reader has for CustomType.DATE.
            // The cast mirrors the one in the marshaller.
            val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
            val slug = reader.readString(RESPONSE_FIELDS[4])!!
            val displayName = reader.readString(RESPONSE_FIELDS[5])!!
            // For a response with two squads, this yields a list of two Squad objects, each built
            // by Squad.invoke. A null entry anywhere in the list throws.
            val squads = reader.readList(RESPONSE_FIELDS[6]) { it.readObject { Squad(it) } }!!.map { it!! }
            val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
            val youTeamSummary = reader.readObject<YouTeamSummary>(RESPONSE_FIELDS[8]) { YouTeamSummary(it) }!!
            val oppTeamSummary = reader.readObject<OppTeamSummary>(RESPONSE_FIELDS[9]) { OppTeamSummary(it) }!!
            val tour = reader.readObject<Tour>(RESPONSE_FIELDS[10]) { Tour(it) }!!
            // __typename is passed from the response, so the default "RecentCommonMatch" takes
            // effect only when the class is built directly in code.
            return GRecentCommonMatch(
                id = id,
                name = name,
                startTime = startTime,
                slug = slug,
                displayName = displayName,
                squads = squads,
                roundResult = roundResult,
                youTeamSummary = youTeamSummary,
                oppTeamSummary = oppTeamSummary,
                tour = tour,
                __typename = __typename
            )
        }

        /**
         * Exposes invoke as a ResponseFieldMapper so callers can hand this fragment's parser to
         * Apollo's reading machinery.
         */
        fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> = ResponseFieldMapper { invoke(it) }
    }
}
