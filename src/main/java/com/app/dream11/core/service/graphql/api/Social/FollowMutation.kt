/*
 * Defines an Apollo GraphQL mutation that sends one user guid as its only variable and maps the
 * server's reply into typed Data and Follow objects. The guuid given to the constructor feeds the
 * variables object, which exposes it both as a map and through a marshaller that writes it as a
 * string. Request bodies come from OperationRequestBodyComposer applied to this operation. Replies
 * go through SimpleOperationResponseParser, which uses responseFieldMapper to call Data.invoke and
 * then Follow.invoke. Data and Follow also write themselves back out using the same
 * RESPONSE_FIELDS arrays, so reading and writing share one field order.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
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
import okio.ByteString

data class FollowMutation(val guuid: String) :
    Mutation<FollowMutation.Data, FollowMutation.Data, Operation.Variables> {
    /**
     * Both views read the guuid constructor property, so the map and the marshalled value stay
     * equal; being declared in the body, this field is left out of the data class's equals and
     * hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
            it["guuid"] = guuid
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("guuid", guuid)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type here, so the value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
    }

    /**
     * Every other parse overload funnels into this one: a ByteString is first copied into a new
     * okio Buffer, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The short overloads pass persistQuery false and sendQueryDocument true, so the body carries
     * the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        persistQuery: Boolean,
        sendQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, persistQuery, sendQueryDocument, scalarTypeAdapters)

    data class Data(val follow: Follow) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], follow.marshaller())
        }

        companion object {
            /**
             * The follow field binds its userGuid argument to the operation variable guuid,
             * matching the query document, and is marked non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("follow", "follow", mapOf("userGuid" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "guuid")),
                    false,
                    null)
            )

            /**
             * A null follow from the reader throws at the !!, so parsing fails instead of building
             * a Data without its only field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val follow = reader.readObject<Follow>(RESPONSE_FIELDS[0]) { followReader ->
                    Follow.invoke(followReader)
                }!!
                return Data(follow)
            }

            /**
             * Gives the same mapping as the outer responseFieldMapper, for callers that need a
             * mapper for Data alone.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data.invoke(it)
            }
        }
    }

    /**
     * __typename defaults to "ActionResponse", so a Follow built in code still writes a type name;
     * parsing replaces it with the server's value.
     */
    data class Follow(
        val __typename: String = "ActionResponse",
        val status: MyConnectionStatus,
        val responseMessage: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // The enum is written as its rawValue string, the reverse of safeValueOf in invoke.
            writer.writeString(RESPONSE_FIELDS[1], this.status.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], this.responseMessage)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null,
                    false,
                    null),

                ResponseField.forEnum("status", "status", null,
                    false, null),

                ResponseField.forString("responseMessage", "responseMessage", null,
                    false,
                    null)
            )

            /**
             * Fields are read by index in RESPONSE_FIELDS order; each !! makes a missing field
             * throw, and the status string is turned into a MyConnectionStatus by safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): Follow {
                return Follow(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    status = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                    responseMessage = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Follow> = ResponseFieldMapper.invoke {
                Follow.invoke(it)
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "b8d63a3f79d7915c391e85d0d1314c19e541525cbefb9835b4962be6f2f0af25"

        /**
         * Minified once when the companion loads; the escaped \$ stops Kotlin string templating
         * and leaves $guuid in the text as a GraphQL variable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation followMutation(\$guuid: String!) {\n" +
                    "  follow(userGuid: \$guuid) {\n" +
                    "    __typename\n" +
                    "    status\n" +
                    "    responseMessage\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The returned name matches the mutation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "followMutation"
        }
    }
}
