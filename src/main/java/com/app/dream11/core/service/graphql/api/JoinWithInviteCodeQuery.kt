/*
 * Builds a GraphQL query that sends an invite code, a site and a round id, and turns the reply
 * into nested immutable data classes. The constructor values feed the variables object and,
 * through argument references, the root response field. OperationRequestBodyComposer builds
 * request bodies from this object. SimpleOperationResponseParser parses replies and gets its Data
 * root from responseFieldMapper. Each nested class has a RESPONSE_FIELDS array, an invoke reader
 * and a marshaller writer that use the same indexes in the same order, so a change to one side
 * needs matching changes to the other two and to QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * The three constructor values are non-nullable, to match the String! and Int! variable
 * declarations in QUERY_DOCUMENT. Being a data class, equality and copy depend only on these three
 * values.
 */
@Suppress("DEPRECATION", "DEPRECATION_ERROR", "NewApi")
data class JoinWithInviteCodeQuery(
    val inviteCode: String,
    val site: String,
    val roundId: Int
) : Query<JoinWithInviteCodeQuery.Data, JoinWithInviteCodeQuery.Data, Operation.Variables> {
    /**
     * Returns the companion constant, so every instance reports the same identifier whatever its
     * variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both result type parameters are Data, so the parsed value is passed through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The parser reads the JSON and builds Data through this operation's responseFieldMapper. Read
     * failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a fresh Buffer so the BufferedSource overload does the actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters, which also decide how the CustomType.ID value leagueId is read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed flags: autoPersistQueries false and withQueryDocument true, so the full document text
     * goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes the caller's flags straight through. The two shorter overloads pin them to false and
     * true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * This is not a constructor property, so it is left out of equals, hashCode and toString. A
     * copy gets its own instance, built from the new values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // Builds a new map on every call. The keys must match the variable names in
            // QUERY_DOCUMENT and in the root field's argument references.
            val result = mutableMapOf<String, Any?>()
            result["inviteCode"] = inviteCode
            result["site"] = site
            result["roundId"] = roundId
            return result
        }

        // Writes the same three values with typed writers, with roundId as an Int to match its
        // Int! declaration.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("inviteCode", inviteCode)

            writer.writeString("site", site)

            writer.writeInt("roundId", roundId)
        }
    }

    /**
     * The root field is declared nullable, so a null value here is a valid parse result, not an
     * error.
     */
    data class Data(val leagueDetailsFromInviteCode: LeagueDetailsFromInviteCode?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], leagueDetailsFromInviteCode?.marshaller())
        }

        companion object {
            /**
             * Each argument maps to a "Variable" reference by name rather than a literal value.
             * The field's arguments are therefore resolved from this operation's variables when
             * they are needed.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "leagueDetailsFromInviteCode", "leagueDetailsFromInviteCode", mapOf<String,
                        Any>(
                        "inviteCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "inviteCode"),
                        "site" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "site"),
                        "roundId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                            "roundId")
                    ), true, null
                )
            )

            /**
             * readObject yields null when the field is null. Otherwise it hands a nested reader to
             * LeagueDetailsFromInviteCode.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(leagueDetailsFromInviteCode = reader.readObject(RESPONSE_FIELDS[0])
                    { reader -> LeagueDetailsFromInviteCode.invoke(reader) }
                )

            /**
             * A new mapper is created on each call. responseFieldMapper relies on this for every
             * parse.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data
                .invoke(reader) }
        }
    }

    /**
     * Only __typename is required. Squads, tour, leagueId and round may each be absent.
     */
    data class LeagueDetailsFromInviteCode(
        val __typename: String = "leagueDetailsFromInviteCode",
        val squads: List<Squad?>?,
        val tour: Tour?,
        val leagueId: String?,
        val round: Round?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list is written as null, and each null entry inside a list is written as a
            // null object.
            writer.writeList(RESPONSE_FIELDS[1], squads) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
            // The cast is needed because the array is typed as ResponseField. It succeeds only
            // while index 3 stays the forCustomType entry.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, leagueId)
            writer.writeObject(RESPONSE_FIELDS[4], round?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("squads", "squads", null, true, null),
                ResponseField.forObject("tour", "tour", null, true, null),
                ResponseField.forCustomType("leagueId", "leagueId", null, true, CustomType.ID, null),
                ResponseField.forObject("round", "round", null, true, null)
            )

            /**
             * A missing __typename throws a NullPointerException from the !!, which aborts the
             * whole parse. Squad list items may be null individually. The leagueId value from the
             * ID adapter is cast to String?, so an adapter that returns another type causes a
             * ClassCastException.
             */
            operator fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode = LeagueDetailsFromInviteCode(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                squads = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject { reader ->
                        Squad.invoke(reader)
                    }
                },
                tour = reader.readObject(RESPONSE_FIELDS[2])
                    { reader -> Tour.invoke(reader) },
                leagueId = reader.readCustomType(RESPONSE_FIELDS[3] as
                        ResponseField.CustomTypeField) as String?,
                round = reader.readObject(RESPONSE_FIELDS[4])
                    { reader -> Round
                    .invoke(reader) }
            )

            /**
             * Wraps invoke for callers that need a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<LeagueDetailsFromInviteCode> = ResponseFieldMapper { reader ->
                LeagueDetailsFromInviteCode.invoke(reader)
            }
        }
    }

    /**
     * The id is required. Start time, status and display status are optional.
     */
    data class Round(
        val __typename: String = "Round",
        val id: Int,
        val roundStartTime: Double?,
        val roundStatus: String?,
        val displayStatus: Int?
    ) {
        /**
         * Writes fields in the same order and at the same indexes that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], roundStartTime)
            writer.writeString(RESPONSE_FIELDS[3], roundStatus)
            writer.writeInt(RESPONSE_FIELDS[4], displayStatus)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("roundStartTime", "roundStartTime", null, true, null),
                ResponseField.forString("roundStatus", "roundStatus", null, true, null),
                ResponseField.forInt("displayStatus", "displayStatus", null, true, null)
            )

            /**
             * A null id fails the !! and aborts the parse. The three optional fields keep null as
             * it is.
             */
            operator fun invoke(reader: ResponseReader): Round = Round(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                roundStartTime = reader.readDouble(RESPONSE_FIELDS[2]),
                roundStatus = reader.readString(RESPONSE_FIELDS[3]),
                displayStatus = reader.readInt(RESPONSE_FIELDS[4])
            )

            fun Mapper(): ResponseFieldMapper<Round> = ResponseFieldMapper { reader ->
                Round.invoke(reader)
            }
        }
    }

    /**
     * All three fields are required, so a squad with any of them missing cannot be built.
     */
    data class Squad(
        val __typename: String = "Squad",
        val id: Int,
        val shortName: String
    ) {
        /**
         * Writes fields in the same order and at the same indexes that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], shortName)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * Any missing value fails a !!. One bad squad therefore fails the whole response, even
             * though the list itself allows null entries.
             */
            operator fun invoke(reader: ResponseReader): Squad = Squad(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                shortName = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { reader ->
                Squad.invoke(reader)
            }
        }
    }

    /**
     * Id and slug are both required, as in Squad.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val slug: String
    ) {
        /**
         * Writes fields in the same order and at the same indexes that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], slug)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )

            /**
             * A missing id or slug throws during parsing, which aborts the whole response.
             */
            operator fun invoke(reader: ResponseReader): Tour = Tour(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!,
                slug = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader ->
                Tour.invoke(reader)
            }
        }
    }

    companion object {
        /**
         * A fixed identifier, kept apart from the document text. It has to be kept in line with
         * QUERY_DOCUMENT by hand.
         */
        const val OPERATION_ID: String =
            "e6815397b7e7f1890a81ca79055d6463c6e629b25b6bb5cdfaac9b41bb5e94ab"

        /**
         * The ${'$'} form puts a literal dollar sign in the text, because a bare $ would start a
         * Kotlin string template. trimMargin removes the leading bars, and minify shortens the
         * whitespace before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query joinWithInviteCode(${'$'}inviteCode: String!, ${'$'}site: String!, ${'$'}roundId: Int!) {
        |  leagueDetailsFromInviteCode(inviteCode: ${'$'}inviteCode, site: ${'$'}site, roundId: ${'$'}roundId) {
        |    __typename
        |    squads {
        |      __typename
        |      id
        |      shortName
        |    }
        |    tour {
        |      __typename
        |      id
        |      slug
        |    }
        |    leagueId
        |    round {
        |      __typename
        |      id
        |      roundStartTime
        |      roundStatus
        |      displayStatus
        |    }
        |  }
        |}
        """.trimMargin())

        /**
         * The returned name matches the one after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "joinWithInviteCode"
        }
    }
}
