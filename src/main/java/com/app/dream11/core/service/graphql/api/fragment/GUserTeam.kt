/*
 * Converts the GraphQL UserTeam fragment into Kotlin data classes and back again. Each class pairs
 * a marshaller, which writes its properties to a writer, with a companion invoke, which reads them
 * from a ResponseReader. Both index the same private RESPONSE_FIELDS array, so position i always
 * names the same field in both directions. GUserTeam.invoke reads the top-level fields and hands
 * nested objects to the nested classes' invoke. The Fragments holders pass on further to
 * GPlayerType, GPlayer and GPlayerRole. Required fields are forced with !!, so a missing value
 * throws NullPointerException during reading, and FRAGMENT_DEFINITION carries the query text that
 * selects these fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

/**
 * One team as read from a response. The properties points, match, playerType and site are
 * nullable, matching the entries marked nullable in RESPONSE_FIELDS; every other property is
 * required. None of the list properties ever holds a null element, because invoke passes each
 * element through it!!.
 */
data class GUserTeam(
    val __typename: String = "UserTeam",
    val id: Int,
    val name: String,
    val points: Double?,
    val totalPoints: Double,
    val squads: List<Squad>,
    val match: Match?,
    val teamCardBackground: List<TeamCardBackground>,
    val newTeamCardBackground: List<NewTeamCardBackground>,
    val playerType: List<PlayerType>?,
    val players: List<Player>,
    val playerRoles: List<PlayerRole>,
    val teamPreviewArtwork: List<TeamPreviewArtwork>,
    val site: String?
) {
    /**
     * Writes the properties in RESPONSE_FIELDS order, pairing index i with the i-th entry, so
     * reordering either the array or these calls mismatches names and values. Each list writer
     * calls every element's own marshaller, so nested objects are written recursively in the same
     * way.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        // points may be null, and entry 3 is declared nullable, so a null value is accepted here.
        writer.writeDouble(RESPONSE_FIELDS[3], points)
        writer.writeDouble(RESPONSE_FIELDS[4], totalPoints)
        // The value?. guard only matters for nullable lists; squads is non-null, so every element
        // is written as an object.
        writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        // match is nullable, so a null match writes a null object instead of calling marshaller.
        writer.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
        writer.writeList(RESPONSE_FIELDS[7], teamCardBackground) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[8], newTeamCardBackground) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        // playerType is the only nullable list property. value?. skips a null list, and it?.
        // passes null for an element, though invoke never produces null elements.
        writer.writeList(RESPONSE_FIELDS[9], playerType) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[10], players) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[11], playerRoles) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        // site is the last field at index 13 and may be null.
        writer.writeString(RESPONSE_FIELDS[13], site)
    }

    /**
     * A squad entry in which all four fields are required, so reading throws if the response omits
     * any of them.
     */
    data class Squad(
        val __typename: String = "BasicSquad",
        val id: Int,
        val name: String,
        val shortName: String
    ) {
        /**
         * The write order matches RESPONSE_FIELDS: __typename, id, name, shortName.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], shortName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * Reads the four fields by position into the constructor; each !! turns an absent
             * value into a NullPointerException rather than a partly filled Squad.
             */
            operator fun invoke(reader: ResponseReader): Squad =
                Squad(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readString(RESPONSE_FIELDS[3])!!)

            /**
             * Wraps invoke as a ResponseFieldMapper so it can be handed to any reader API that
             * takes a mapper.
             */
            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The match the team belongs to. startTime is a Date carried as the DATE custom type, and
     * status is an enum carried as a string.
     */
    data class Match(
        val __typename: String = "BasicMatch",
        val startTime: Date,
        val id: Int,
        val status: MatchStatus,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast succeeds because entry 1 was built with forCustomType. Turning the Date
            // into a wire value relies on the adapter registered for CustomType.DATE.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            // The enum is written as its rawValue string; invoke reverses this with
            // MatchStatus.safeValueOf.
            writer.writeString(RESPONSE_FIELDS[3], status.rawValue
                )
            writer.writeString(RESPONSE_FIELDS[4], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false,
                    CustomType.DATE, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            /**
             * Reads __typename, startTime, id, status and name in array order. startTime goes
             * through the DATE custom type, and status is read as a string before
             * MatchStatus.safeValueOf converts it.
             */
            operator fun invoke(reader: ResponseReader): Match =
                Match(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[2])!!,
                    MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    reader.readString(RESPONSE_FIELDS[4])!!)

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * An artwork entry holding only an image src; both fields are required.
     */
    data class TeamCardBackground(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * A missing __typename or src throws at its !!.
             */
            operator fun invoke(reader: ResponseReader): TeamCardBackground =
                TeamCardBackground(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<TeamCardBackground> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Same shape as TeamCardBackground but filled from the newTeamCardBackground field.
     */
    data class NewTeamCardBackground(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads __typename, then src, and throws if either is absent.
             */
            operator fun invoke(reader: ResponseReader): NewTeamCardBackground =
                NewTeamCardBackground(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<NewTeamCardBackground> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Wraps a GPlayerType fragment. __typename is read at this level, and the fragment's own
     * fields are read from the same response object.
     */
    data class PlayerType(
        val __typename: String = "PlayerType",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into the same writer right after __typename, so its fields sit
            // flat beside __typename rather than inside a nested object.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the one fragment spread inside playerType.
         */
        data class Fragments(
            val gPlayerType: GPlayerType
        ) {
            /**
             * writeFragment hands GPlayerType's marshaller the current writer.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(gPlayerType.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment uses the forFragment entry; a null result is rejected by !!, so an
                 * absent GPlayerType throws.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0]) { reader ->
                        GPlayerType.invoke(reader)
                    }!!)

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            /**
             * invoke and marshaller use only index 0, the required __typename string.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments.invoke, so both
             * values come from one response object.
             */
            operator fun invoke(reader: ResponseReader): PlayerType =
                PlayerType(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))

            fun Mapper(): ResponseFieldMapper<PlayerType> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Wraps a GPlayer fragment with the same flat layout as PlayerType: __typename first, then the
     * fragment's fields.
     */
    data class Player(
        val __typename: String = "Player",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The GPlayer fields are written into this same writer after __typename.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val gPlayer: GPlayer
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(gPlayer.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Builds GPlayer through GPlayer.invoke on the fragment reader, and !! rejects a
                 * missing fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(reader.readFragment<GPlayer>(RESPONSE_FIELDS[0]) { reader ->
                        GPlayer.invoke(reader)
                    }!!)

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then the GPlayer fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): Player =
                Player(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))

            fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Wraps a GPlayerRole fragment, following the PlayerType and Player pattern.
     */
    data class PlayerRole(
        val __typename: String = "PlayerRole",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written flat, right after __typename.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val gPlayerRole: GPlayerRole
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(gPlayerRole.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * GPlayerRole.invoke parses the fragment, and a null result throws at !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0]) { reader ->
                        GPlayerRole.invoke(reader)
                    }!!)

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then hands the same reader to Fragments.invoke.
             */
            operator fun invoke(reader: ResponseReader): PlayerRole =
                PlayerRole(reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))

            fun Mapper(): ResponseFieldMapper<PlayerRole> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * An artwork entry for the team preview; src is required.
     */
    data class TeamPreviewArtwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Reads __typename and src by position, and throws if either is missing.
             */
            operator fun invoke(reader: ResponseReader): TeamPreviewArtwork =
                TeamPreviewArtwork(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<TeamPreviewArtwork> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Fourteen entries, indexed 0 to 13, in the order used by marshaller and invoke. The
         * fourth argument marks nullability and is true only for points, match, playerType and
         * site.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forDouble("points", "points", null, true, null),
            ResponseField.forDouble("totalPoints", "totalPoints", null, false, null),
            ResponseField.forList("squads", "squads", null, false, null),
            ResponseField.forObject("match", "match", null, true, null),
            ResponseField.forList("teamCardBackground", "teamCardBackground", null, false, null),
            ResponseField.forList("newTeamCardBackground", "newTeamCardBackground", null, false, null),
            ResponseField.forList("playerType", "playerType", null, true, null),
            ResponseField.forList("players", "players", null, false, null),
            ResponseField.forList("playerRoles", "playerRoles", null, false, null),
            ResponseField.forList("teamPreviewArtwork", "teamPreviewArtwork", null, false, null),
            ResponseField.forString("site", "site", null, true, null)
        )

        /**
         * Query text for the fragment. It spreads GPlayerType, GPlayer and GPlayerRole, so any
         * operation that uses it must also include those fragment definitions.
         */
        val FRAGMENT_DEFINITION: String = "fragment GUserTeam on UserTeam {\n" +
            "  __typename\n" +
            "  id\n" +
            "  name\n" +
            "  points\n" +
            "  totalPoints\n" +
            "  squads {\n" +
            "    __typename\n" +
            "    id\n" +
            "    name\n" +
            "    shortName\n" +
            "  }\n" +
            "  match {\n" +
            "    __typename\n" +
            "    startTime\n" +
            "    id\n" +
            "    status\n" +
            "    name\n" +
            "  }\n" +
            "  teamCardBackground {\n" +
            "    __typename\n" +
            "    src\n" +
            "  }\n" +
            "  newTeamCardBackground {\n" +
            "    __typename\n" +
            "    src\n" +
            "  }\n" +
            "  playerType {\n" +
            "    __typename\n" +
            "    ...GPlayerType\n" +
            "  }\n" +
            "  players {\n" +
            "    __typename\n" +
            "    ...GPlayer\n" +
            "  }\n" +
            "  playerRoles {\n" +
            "    __typename\n" +
            "    ...GPlayerRole\n" +
            "  }\n" +
            "  squads {\n" +
            "    __typename\n" +
            "    id\n" +
            "    name\n" +
            "    shortName\n" +
            "  }\n" +
            "  teamPreviewArtwork {\n" +
            "    __typename\n" +
            "    src\n" +
            "  }\n" +
            "  site\n" +
            "}"

        /**
         * Reads each field by index in constructor order. For example, if playerType arrives as
         * null, ?.map passes null through and the team is still built. If squads arrives as null,
         * the !! after readList throws and no GUserTeam is returned.
         */
        operator fun invoke(reader: ResponseReader): GUserTeam =
            GUserTeam(reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1])!!,
                reader.readString(RESPONSE_FIELDS[2])!!,
                reader.readDouble(RESPONSE_FIELDS[3]),
                reader.readDouble(RESPONSE_FIELDS[4])!!,
                reader.readList(RESPONSE_FIELDS[5]) {
                    // Each list item is read as an object through Squad.invoke. The outer !!
                    // rejects a null list, and map { it!! } rejects a null element, which turns
                    // List<Squad?> into List<Squad>.
                    it.readObject<Squad>{ reader ->
                        Squad.invoke(reader)
                    }
                }!!.map { it!! },
                reader.readObject(RESPONSE_FIELDS[6]) { reader ->
        Match.invoke(reader)
        },
                reader.readList(RESPONSE_FIELDS[7]) {
                    // Same pattern as squads: both the list and its elements are required.
                    it.readObject<TeamCardBackground>{ reader ->
                        TeamCardBackground.invoke(reader)
                    }
                }!!.map { it!! },
                reader.readList(RESPONSE_FIELDS[8]) {
                    // Also required at both levels, read through NewTeamCardBackground.invoke.
                    it.readObject<NewTeamCardBackground>{ reader ->
                        NewTeamCardBackground.invoke(reader)
                    }
                }!!.map { it!! },
                reader.readList(RESPONSE_FIELDS[9]) {
                    // The only list read with ?.map, so a missing list gives null. A null element
                    // inside a present list still throws at it!!.
                    it.readObject<PlayerType>{ reader ->
                        PlayerType.invoke(reader)
                    }
                }?.map { it!! },
                reader.readList(RESPONSE_FIELDS[10]) {
                    // Players are read through Player.invoke, which in turn parses the GPlayer
                    // fragment for each element.
                    it.readObject<Player>{ reader -> Player.invoke(reader) }
                }!!.map { it!! },
                reader.readList(RESPONSE_FIELDS[11]) {
                    // Each role is read through PlayerRole.invoke and its GPlayerRole fragment,
                    // and the list and its elements are required.
                    it.readObject<PlayerRole>{ reader ->
                        PlayerRole.invoke(reader)
                    }
                }!!.map { it!! },
                reader.readList(RESPONSE_FIELDS[12]) {
                    // The last list, at index 12, is read the same way as the other artwork lists.
                    // The nullable site string then follows at index 13.
                    it.readObject<TeamPreviewArtwork>{ reader ->
                        TeamPreviewArtwork.invoke(reader)
                    }
                }!!.map { it!! },
                reader.readString(RESPONSE_FIELDS[13]))

        /**
         * Exposes invoke as a ResponseFieldMapper for readers that need a mapper object rather
         * than a function.
         */
        fun Mapper(): ResponseFieldMapper<GUserTeam> = ResponseFieldMapper { invoke(it) }
    }
}
