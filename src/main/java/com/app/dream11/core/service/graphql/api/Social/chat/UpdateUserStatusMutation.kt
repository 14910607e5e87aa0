/*
 * Builds an Apollo GraphQL mutation that sends a chat channel URL, a status type and an optional
 * second user id, and turns the reply into typed objects. The constructor values feed an anonymous
 * Variables object. The composeRequestBody overloads pass that object, together with
 * QUERY_DOCUMENT, to OperationRequestBodyComposer. On the way back, the parse overloads all end in
 * SimpleOperationResponseParser. It uses responseFieldMapper to build Data, and Data reads the
 * nested updateUserStatus object into UpdateUserStatus. The marshaller methods write the same
 * fields back out, using the RESPONSE_FIELDS arrays the readers use.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and copy() cover only the three constructor values; the variables
 * object is not among them.
 */
data class UpdateUserStatusMutation(
    val channelUrl: String,
    val statusType: StatusType,
    val secondUserId: Input<Int> = Input.absent()
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // This map holds the StatusType enum itself, while the marshaller below writes its
        // rawValue.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("channelUrl", channelUrl)
            put("statusType", statusType)
            // The optional user id is only sent when it was set explicitly
            if (secondUserId.defined) {
                put("secondUserId", secondUserId.value)
            }
        }

        // Only defined decides whether secondUserId is written, so a defined Input is written even
        // if its value is null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("channelUrl", channelUrl)
            writer.writeString("statusType", statusType.rawValue)
            if (secondUserId.defined) {
                writer.writeInt("secondUserId", secondUserId.value)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so the parsed result is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Data's companion invoke, which reads the single updateUserStatus field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { Data(it) }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload ends here, and the reply is mapped through responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false, true mean the full query text is sent and automatic persisted queries are
     * off, as in the no-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    companion object {
        // Fixed identifier returned by operationId().
        const val OPERATION_ID: String = "be5379abe978482da0dc8dea973b0c5b253e3f53492f152a046cdca55dadb7b7"

        // Minified once when the class loads. The selected fields __typename, success and message
        // must match UpdateUserStatus.RESPONSE_FIELDS, or reading the reply fails.
        val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
            "mutation UpdateUserStatusMutation(\$channelUrl: String!, \$statusType: StatusType!, \$secondUserId: Int) {\n" +
                "  updateUserStatus(channelUrl: \$channelUrl, statusType: \$statusType, secondUserId: \$secondUserId) {\n" +
                "    __typename\n" +
                "    success\n" +
                "    message\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UpdateUserStatusMutation"
        }
    }

    data class Data(
        val updateUserStatus: UpdateUserStatus?
    ) : Operation.Data {
        companion object {
            /**
             * Each argument points to a variable by name, not by value. The true marks
             * updateUserStatus as optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "updateUserStatus",
                    "updateUserStatus",
                    mapOf(
                        "channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"),
                        "statusType" to mapOf("kind" to "Variable", "variableName" to "statusType"),
                        "secondUserId" to mapOf("kind" to "Variable", "variableName" to "secondUserId")
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject gives null when the reply has null for this field, leaving
             * updateUserStatus null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                updateUserStatus = reader.readObject(RESPONSE_FIELDS[0]) { UpdateUserStatus(it) }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * A null updateUserStatus is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], updateUserStatus?.marshaller())
        }
    }

    /**
     * The __typename default applies only when an instance is built in code; parsing always takes
     * the value from the reply.
     */
    data class UpdateUserStatus(
        val __typename: String = "updateUserResponse",
        val success: Boolean,
        val message: String
    ) {
        companion object {
            /**
             * All three fields are marked non-optional, so the reader expects them in this order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * The !! throws NullPointerException if the reply carries null for any of these
             * fields.
             */
            operator fun invoke(reader: ResponseReader): UpdateUserStatus = UpdateUserStatus(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                success = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                message = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<UpdateUserStatus> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * Writes the fields at the same indices the reader uses, so a written object reads back
         * the same.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], success)
            writer.writeString(RESPONSE_FIELDS[2], message)
        }
    }
}
