/*
 * Defines a GraphQL mutation that unfollows the user identified by guuid, along with the typed
 * result it returns. The mutation object gives Apollo its query text, name, id and variables, and
 * Apollo composes the request body from them. The server response is parsed back through
 * responseFieldMapper into Data, which in turn builds UnFollow from the nested object. Each
 * marshaller writes the same fields, in the same order, that its reader reads, and both index a
 * shared RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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
import java.io.IOException

/**
 * guuid is the only input; it becomes the $guuid variable, which the query passes to unFollow as
 * userGuid.
 */
data class UnFollowMutation(
        val guuid: String
) : Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables>
{
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: UnFollowMutation.Data?): UnFollowMutation.Data?  = data

    /**
     * Apollo calls this mapper with a reader positioned at the response's data object, and it
     * delegates to Data.invoke exactly as Data.Mapper does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<UnFollowMutation.Data> =    ResponseFieldMapper {
        Data.invoke(
            it
        )
    }

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UnFollowMutation.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UnFollowMutation.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<UnFollowMutation.Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<UnFollowMutation.Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text.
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

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys here must match the variable name in QUERY_DOCUMENT, without the dollar sign, or
        // the server will not bind the value.
        override fun valueMap(): Map<String, Any> {
            val result: MutableMap<String, Any> = mutableMapOf()
            result["guuid"] = guuid
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("guuid", guuid)
            }
        }
    }

    data class Data(
            val unFollow: UnFollow
    ) : Operation.Data
    {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], unFollow.marshaller())
            }
        }

        companion object {
            operator fun invoke(reader: ResponseReader): UnFollowMutation.Data {

                // The !! throws NullPointerException if unFollow comes back null, matching the
                // non-optional flag (false) declared for this field in RESPONSE_FIELDS.
                val unFollow = reader.readObject<UnFollow>(RESPONSE_FIELDS[0]) { reader ->
                    UnFollow.invoke(reader)
                }!!

                return Data(unFollow)
            }

            fun Mapper(): ResponseFieldMapper<UnFollowMutation.Data> = ResponseFieldMapper {
                Data.invoke(
                    it
                )
            }

            /**
             * The arguments map tells Apollo that the userGuid argument is bound to the guuid
             * variable rather than to a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("unFollow", "unFollow", mapOf("userGuid" to mapOf<String, String>("kind" to "Variable", "variableName" to "guuid")), false, null)
            )
        }
    }

    data class UnFollow(
            val __typename: String = "ActionResponse",
            val status: MyConnectionStatus,
            val responseMessage: String
    )
    {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The enum is written as its rawValue string, the form that invoke reads and
                // converts back with safeValueOf.
                it.writeString(RESPONSE_FIELDS[1], status.rawValue)
                it.writeString(RESPONSE_FIELDS[2], responseMessage)
            }
        }

        companion object {
            /**
             * Each field is read by its index in RESPONSE_FIELDS, so reordering that array changes
             * which value each line gets; a null in any field throws at its !!.
             */
            operator fun invoke(reader: ResponseReader): UnFollowMutation.UnFollow {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val status = reader.readString(RESPONSE_FIELDS[1])!!
                val responseMessage = reader.readString(RESPONSE_FIELDS[2])!!

                return UnFollow(__typename, MyConnectionStatus.safeValueOf(status), responseMessage)
            }

            fun Mapper(): ResponseFieldMapper<UnFollowMutation.UnFollow> = ResponseFieldMapper {
                UnFollow.invoke(
                    it
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forString("responseMessage", "responseMessage", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Returned by operationId(); Apollo uses it to identify the operation when a request is
         * sent by id instead of by query text.
         */
        const val OPERATION_ID: String = "816f90541982fdee5dbd408e1437964fc4f1ea22ccf565919238fa7b0b038d4a"

        /**
         * Minify strips the indentation and newlines from the readable text before it is stored
         * and sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation unFollowMutation(\$guuid: String!) {\n  unFollow(userGuid: \$guuid) {\n    __typename\n    status\n    responseMessage\n  }\n}")

        /**
         * The name returned here must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "unFollowMutation"
            }
        }
    }
}
