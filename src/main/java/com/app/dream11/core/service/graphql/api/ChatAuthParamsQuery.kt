/*
 * Defines a GraphQL query that takes no variables and fetches the current user's chat user ID and
 * token through Apollo. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, then Me, then SendBirdToken, reading each level's
 * RESPONSE_FIELDS in index order. The marshallers write the same fields back in the same order, so
 * the field arrays, invoke readers and marshallers must change together. Request bodies are built
 * by OperationRequestBodyComposer from this operation, using QUERY_DOCUMENT and OPERATION_ID.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * parsing and the caller.
 */
class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds a new anonymous mapper on each call, and each one defers to Data.invoke, which reads
     * the whole nested tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    /**
     * The three other parse overloads all lead here, and the library parser calls back into
     * responseFieldMapper to build the result.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource by the
        // overload above.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always includes the full query text and never sets the persisted-query flag, whatever
     * adapters are passed.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Only this overload lets the caller choose whether to send the query text and the
     * persisted-query flag.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Returns the fixed OPERATION_ID constant from the companion object.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns its input unchanged, including null, because the data and wrapped types are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * @param me Details of user
     */
    data class Data(
        val me: Me
    ) : Operation.Data {
        /**
         * Writes "me" at index 0 through Me's own marshaller, which mirrors how invoke reads it.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("me", "me", null, false, null)
            )

            /**
             * The `!!` throws a NullPointerException if "me" is missing or null, which matches the
             * field being declared non-optional.
             */
            operator fun invoke(reader: ResponseReader): ChatAuthParamsQuery.Data {
                return ChatAuthParamsQuery.Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    Me.invoke(reader)
                }!!)
            }

            /**
             * Does the same work as invoke, as a mapper object for callers that need a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<ChatAuthParamsQuery.Data> = object : ResponseFieldMapper<ChatAuthParamsQuery.Data> {
                override fun map(responseReader: ResponseReader): ChatAuthParamsQuery.Data {
                    return ChatAuthParamsQuery.Data.invoke(responseReader)
                }
            }
        }
    }

    /**
     * @param __typename The name of the current Object type at runtime.
     */
    data class Me(
        val __typename: String = "User",
        /**
         * Get user's sendbird token details
         */
        val sendBirdToken: SendBirdToken
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The index must match RESPONSE_FIELDS: 0 is __typename and 1 is sendBirdToken.
                writer.writeObject(RESPONSE_FIELDS[1], sendBirdToken.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("sendBirdToken", "sendBirdToken", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ChatAuthParamsQuery.Me {
                // Reads __typename before sendBirdToken and always passes the value it read, so
                // the "User" default only applies when Me is built directly in code.
                return ChatAuthParamsQuery.Me(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    SendBirdToken.invoke(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<ChatAuthParamsQuery.Me> = object : ResponseFieldMapper<ChatAuthParamsQuery.Me> {
                override fun map(responseReader: ResponseReader): ChatAuthParamsQuery.Me {
                    return ChatAuthParamsQuery.Me.invoke(responseReader)
                }
            }
        }
    }

    /**
     * @param __typename The name of the current Object type at runtime.
     */
    data class SendBirdToken(
        val __typename: String = "SendBirdUserToken",
        /**
         * Get user's sendbird userId
         */
        val userId: String,
        /**
         * Get user's sendbird token
         */
        val token: String
    ) {
        /**
         * Writes the three strings in the same index order that invoke reads them, 0 to 2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], userId)
                writer.writeString(RESPONSE_FIELDS[2], token)
            }
        }

        companion object {
            /**
             * Index 0 is __typename, 1 is userId and 2 is token; invoke and the marshaller both
             * rely on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("userId", "userId", null, false, null),
                    ResponseField.forString("token", "token", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ChatAuthParamsQuery.SendBirdToken {
                // Each `!!` throws if its string is absent or null, so a response missing userId
                // or token fails to parse instead of yielding empty values.
                return ChatAuthParamsQuery.SendBirdToken(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<ChatAuthParamsQuery.SendBirdToken> = object : ResponseFieldMapper<ChatAuthParamsQuery.SendBirdToken> {
                override fun map(responseReader: ResponseReader): ChatAuthParamsQuery.SendBirdToken {
                    return ChatAuthParamsQuery.SendBirdToken.invoke(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId() and available to the request composer.
         */
        const val OPERATION_ID: String = "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

        /**
         * Minifies the indented text into a compact query string once, when the companion loads;
         * the fields it selects must keep the names used in the RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ChatAuthParams {\n" +
            "  me {\n" +
            "    __typename\n" +
            "    sendBirdToken {\n" +
            "      __typename\n" +
            "      userId\n" +
            "      token\n" +
            "    }\n" +
            "  }\n" +
            "}")

        /**
         * The name matches the name declared in QUERY_DOCUMENT, "ChatAuthParams".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ChatAuthParams"
        }
    }
}
