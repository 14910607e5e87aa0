/*
 * Defines a GraphQL query that asks for a user's status in a chat channel, given a channel URL and
 * a user id. The two variables are exposed both as a map and through a marshaller that writes them
 * into the request body, which OperationRequestBodyComposer builds. A response is parsed by
 * SimpleOperationResponseParser through Data.Mapper, and Data hands the nested object to
 * GetUserStatus.invoke. Each nested class keeps its own RESPONSE_FIELDS array. Its reads and
 * writes index into that array by position, so field order and index must agree.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import kotlin.jvm.Transient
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

data class GetUserStatusQuery(
    val channelUrl: String,
    val userId: Int
) : Query<GetUserStatusQuery.Data, GetUserStatusQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization of the query skips this anonymous object, which reads
     * the constructor properties channelUrl and userId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the variable names declared in QUERY_DOCUMENT; for example, channelUrl
        // "abc" and userId 7 give {channelUrl=abc, userId=7}.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["channelUrl"] = channelUrl
            this["userId"] = userId
        }

        // Writes the same two values into the request, using writeString and writeInt to match the
        // String! and Int! types declared in the query.
        override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
            writer.writeString("channelUrl", channelUrl)
            writer.writeInt("userId", userId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload, so both
     * overloads that take a ScalarTypeAdapters end in SimpleOperationResponseParser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
        = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true turn off automatic persisted queries and include the full query
     * text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * The parsed Data already serves as the result, so it is passed back unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val getUserStatus: GetUserStatus?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], getUserStatus?.marshaller())
        }

        companion object {
            /**
             * The argument map marks both arguments as taken from operation variables by name
             * rather than as literals. The true flag makes getUserStatus nullable, so a null
             * object yields Data(null).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("getUserStatus", "getUserStatus", mapOf<String, Any>(
				"channelUrl" to mapOf<String, Any>(
					"kind" to "Variable",
					"variableName" to "channelUrl"
				),
				"userId" to mapOf<String, Any>(
					"kind" to "Variable",
					"variableName" to "userId"
				)
				), true, null)
            )

            /**
             * readObject runs the lambda only when the object is present in the response, and the
             * nested reader it passes covers that object's own fields.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<GetUserStatus>(RESPONSE_FIELDS[0]) { objectReader ->
		            GetUserStatus.invoke(objectReader)
		        }
        )


            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
		        invoke(reader)
		    }
        }
    }
    data class GetUserStatus(
        val __typename: String = "getUserResponse",
        val success: Boolean,
        val status: Boolean,
        val inviterId: Int?,
        val teamName: String?
    ) {
        /**
         * Writes each value at the same index it is read from in invoke; inviterId and teamName
         * are written as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], success)
            writer.writeBoolean(RESPONSE_FIELDS[2], status)
            writer.writeInt(RESPONSE_FIELDS[3], inviterId)
            writer.writeString(RESPONSE_FIELDS[4], teamName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null),
                ResponseField.forBoolean("status", "status", null, false, null),
                ResponseField.forInt("inviterId", "inviterId", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null)
            )

            /**
             * The !! on the first three reads matches their non-null declarations in
             * RESPONSE_FIELDS, so a missing value throws a NullPointerException. inviterId and
             * teamName may be null.
             */
            operator fun invoke(reader: ResponseReader): GetUserStatus = GetUserStatus(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readBoolean(RESPONSE_FIELDS[1])!!,
                reader.readBoolean(RESPONSE_FIELDS[2])!!,
                reader.readInt(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4])
            )

            fun Mapper(): ResponseFieldMapper<GetUserStatus> = ResponseFieldMapper { reader ->
		        invoke(reader)
		    }
        }
    }
    companion object {
        const val OPERATION_ID: String =
                "5c301efcce3c73b7e781b0392ebfe3048f7c297dea9f9c297f4095bee5d2b3b6"

        /**
         * Minifying removes the indentation and line breaks before sending. The selected fields
         * must stay in step with GetUserStatus.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetUserStatusQuery(\$channelUrl: String!, \$userId: Int!) {\n  getUserStatus(channelUrl: \$channelUrl, userId: \$userId) {\n    __typename\n    success\n    status\n    inviterId\n    teamName\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // This name matches the operation name written in the query text.
            override fun name(): String = "GetUserStatusQuery"
        }
    }
}
