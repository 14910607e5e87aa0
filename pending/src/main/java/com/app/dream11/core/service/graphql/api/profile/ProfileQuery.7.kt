package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import o.Operation
import o.ResponseFieldMapper
import o.ResponseFieldMarshaller
import o.ResponseReader

// Nested result types for recent matches, recent performance, skill score and tag,
// each with its response fields, marshaller and mapper.
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

    data class RecentMatches(
        val __typename: String = "PaginatedRecentMatches",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields are written onto the same writer, so they end up flat in this object
            // next to __typename rather than nested under a key.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val gRecentPerformance: GRecentPerformance
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(gRecentPerformance.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Reads from the parent's reader, not a child one. The "!!" throws
                 * NullPointerException if the reader yields no GRecentPerformance fragment for
                 * this object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        gRecentPerformance = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            GRecentPerformance.invoke(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { invoke(it) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): RecentMatches {
                // __typename is read before the fragments from the same reader, so both come from
                // one response object.
                return RecentMatches(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = RecentMatches.Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<RecentMatches> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class RecentPerformance(
        val __typename: String = "RecentPerformance",
        val recentMatches: RecentMatches?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null recentMatches gives a null marshaller, so the field is written as null
            // instead of being left out.
            writer.writeObject(RESPONSE_FIELDS[1], recentMatches?.marshaller())
        }

        companion object {
            /**
             * recentMatches passes the operation variables "limit" and "after" through as field
             * arguments. The field is declared nullable, so a missing or null value is allowed.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                        "recentMatches", "recentMatches", mapOf(
                        "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                        "after" to mapOf("kind" to "Variable", "variableName" to "after")
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): RecentPerformance {
                return RecentPerformance(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    recentMatches = reader.readObject<RecentMatches>(RESPONSE_FIELDS[1]) { reader ->
                        RecentMatches.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<RecentPerformance> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class SkillScore(
        val __typename: String = "SkillScore",
        val totalScore: Int?,
        val matchesRemaining: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeInt accepts a nullable Int, so a null totalScore is written as null.
            writer.writeInt(RESPONSE_FIELDS[1], totalScore)
            writer.writeInt(RESPONSE_FIELDS[2], matchesRemaining)
        }

        companion object {
            /**
             * Order matters: the marshaller and invoke refer to these entries only by index (0, 1,
             * 2).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalScore", "totalScore", null, true, null),
                ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SkillScore {
                // totalScore may be null, but matchesRemaining is non-nullable, so a null from
                // readInt throws NullPointerException here.
                return SkillScore(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    totalScore = reader.readInt(RESPONSE_FIELDS[1]),
                    matchesRemaining = reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<SkillScore> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class Tag(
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

            operator fun invoke(reader: ResponseReader): Tag {
                // Both fields are required strings. A null for either one throws rather than using
                // the constructor default for __typename.
                return Tag(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tag> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }
}
