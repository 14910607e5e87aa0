/*
 * Converts the NetworkMemberTeam GraphQL fragment between Apollo response readers and writers and
 * Kotlin objects for a team's name and profile pictures. The companion `invoke` reads fields by
 * their position in RESPONSE_FIELDS, and hands each list element to ProfilePic's own `invoke`.
 * `marshaller` writes the fields back in the same order. Reads and writes both index
 * RESPONSE_FIELDS, so its order must stay in step with them.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkMemberTeam(
    val __typename: String = "TeamsInNetwork",
    val name: String?,
    val profilePic: List<ProfilePic?>?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.name)
            // A null list is passed through as null, and a null element passes null to
            // `writeObject`, because `value?.marshaller()` yields null.
            writer.writeList(RESPONSE_FIELDS[2], this.profilePic) { value, writer ->
                value?.forEach { value -> writer.writeObject(value?.marshaller()) }
            }
        }
    }

    data class ProfilePic(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional (fourth argument false), which matches the
             * `!!` assertions in `invoke`: a missing value throws NullPointerException.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("src", "src", null, false, null))


            operator fun invoke(reader: ResponseReader): ProfilePic = ProfilePic(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!)

            fun Mapper(): ResponseFieldMapper<ProfilePic> {
                return ResponseFieldMapper { reader ->
                    this.invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * `name` and `profilePic` are flagged optional, matching their nullable properties, while
         * `__typename` is required and asserted with `!!`.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> =
            arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forList("profilePic", "profilePic", null, true, null))

        val FRAGMENT_DEFINITION: String =
            """fragment NetworkMemberTeam on TeamsInNetwork {
          |  __typename
          |  name
          |  profilePic {
          |    __typename
          |    src
          |  }
          |}""".trimMargin()

        /**
         * Each list item is read as a nested object and built by `ProfilePic.invoke`, so one
         * picture without `src` makes the whole team read throw.
         */
        operator fun invoke(reader: ResponseReader): NetworkMemberTeam = NetworkMemberTeam(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            name = reader.readString(RESPONSE_FIELDS[1]),
            profilePic = reader.readList(RESPONSE_FIELDS[2]) { reader1 ->
                reader1.readObject { reader ->
                    ProfilePic.invoke(reader = reader)
                }
            })

        /**
         * Wraps `invoke` as a ResponseFieldMapper so callers can build this fragment from a
         * reader.
         */
        fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> {
            return ResponseFieldMapper { reader ->
                this.invoke(reader)
            }
        }
    }
}
