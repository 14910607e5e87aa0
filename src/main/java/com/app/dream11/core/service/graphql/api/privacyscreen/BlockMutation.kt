/*
 * Defines a GraphQL mutation that sends one integer, secondUserId, to the blockV2 field and reads
 * back a typename, a message and a connection status. The outer class supplies the variables, the
 * minified query text, the name and the request body. All of its parse overloads go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data from a
 * ResponseReader. Data hands the nested object to BlockV2.invoke, and each marshaller writes
 * fields in the order of its own RESPONSE_FIELDS array, so reading and writing use the same
 * indices.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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
 * Equality and hashing of this data class come only from secondUserId, because the variables
 * object is declared in the body rather than the constructor.
 */
data class BlockMutation(
    val secondUserId: Int
) : Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
            // This key must match the variableName in the argument map of Data.RESPONSE_FIELDS,
            // since that map refers to the variable by this name.
            it["secondUserId"] = this@BlockMutation.secondUserId
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt("secondUserId", this@BlockMutation.secondUserId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The operation's data type and wrapped type are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer so that this overload reuses the BufferedSource
     * path.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * This passes false for autoPersistQueries and true for withQueryDocument, so the full query
     * text is sent; the three-argument overload lets callers choose otherwise.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    data class BlockV2(
        val __typename: String = "GeneralResponse",
        val message: String,
        val status: MyConnectionStatus
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@BlockV2.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@BlockV2.message)
            // The enum is written back as its rawValue, the same string form that invoke reads and
            // passes to safeValueOf.
            writer.writeString(RESPONSE_FIELDS[2], this@BlockV2.status.rawValue)
        }

        companion object {
            /**
             * The order here is fixed: marshaller and invoke both index this array as 0 typename,
             * 1 message, 2 status.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): BlockV2 {
                // All three fields are declared non-null, so a null in the response makes these !!
                // calls throw a NullPointerException while parsing.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readString(RESPONSE_FIELDS[1])!!
                val status = reader.readString(RESPONSE_FIELDS[2])!!
                return BlockV2(__typename, message, MyConnectionStatus.safeValueOf(status))
            }

            fun Mapper(): ResponseFieldMapper<BlockV2> = object : ResponseFieldMapper<BlockV2> {
                override fun map(responseReader: ResponseReader): BlockV2 =
                        BlockV2.invoke(responseReader)
            }
        }
    }

    data class Data(
        val blockV2: BlockV2?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.blockV2?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("blockV2", "blockV2", mapOf<String, Any>(
                        "secondUserId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "secondUserId"
                    )), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda only runs when a blockV2 object is present; otherwise blockV2 stays
                // null.
                val blockV2 = reader.readObject<BlockV2>(RESPONSE_FIELDS[0]) { reader ->
                    BlockV2.invoke(reader)
                }
                return Data(blockV2)
            }

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    companion object {
        public const val OPERATION_ID: String = "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

        /**
         * trimMargin strips each line up to its leading '|', and ${'$'} yields a literal dollar
         * sign so that $secondUserId stays in the GraphQL text.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |mutation BlockMutation(${'$'}secondUserId: Int!) {
      |  blockV2(secondUserId:${'$'}secondUserId) {
      |    __typename
      |    message
      |    status
      |  }
      |}""".trimMargin())

        public val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BlockMutation"
        }
    }
}
