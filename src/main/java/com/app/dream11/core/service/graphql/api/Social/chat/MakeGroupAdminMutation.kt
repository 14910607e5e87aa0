/*
 * Builds and reads a GraphQL mutation that makes the given users admins of a chat group,
 * identified by a channel URL, and reports back only a success flag. The request body comes from
 * OperationRequestBodyComposer, which reads the query text and the variables object. A response is
 * parsed by SimpleOperationResponseParser, which calls responseFieldMapper, so Data.invoke reads
 * the top-level object and hands its contents to AddAdminInGroup.invoke. The instance holds no
 * state beyond its two constructor values, so calls can be made in any order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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

data class MakeGroupAdminMutation(val channelUrl: String, val users: List<String>) :
    Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Reads the JSON reply from the stream and builds Data through responseFieldMapper; read
     * failures surface as IOException.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters)
        : Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so byte input goes through the same stream parser.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters)
        : Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // This default form always sends the full query text and never uses the persisted-query
        // form.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Passes both flags straight through, so the caller decides whether the query text and the
     * persisted-query form are used.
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
     * The no-argument overloads use ScalarTypeAdapters.DEFAULT, which also governs how the ID
     * items in users are written.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    override fun operationId(): String = OPERATION_ID

    data class Data(val addAdminInGroup: AddAdminInGroup?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // A null addAdminInGroup is written as a null object field.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], addAdminInGroup?.marshaller()) }
        }

        companion object {
            /**
             * The argument map refers to the operation variables by name rather than holding their
             * values; the true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "addAdminInGroup",
                    "addAdminInGroup",
                    mapOf("channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"), "users" to mapOf("kind" to "Variable", "variableName" to "users")),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject yields null when the field is null, which gives Data(null) rather
                // than an error.
                return Data(reader.readObject<AddAdminInGroup>(RESPONSE_FIELDS[0]) { reader1 -> AddAdminInGroup.invoke(reader1) })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data(it) }
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            // These keys must match $channelUrl and $users in QUERY_DOCUMENT.
            result["channelUrl"] = channelUrl
            result["users"] = users
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("channelUrl", channelUrl)
                // Each user string is written as CustomType.ID to match the [ID]! variable type;
                // an empty list is written as [].
                writer.writeList("users") { listItemWriter ->
                    for (it in users) {
                        listItemWriter.writeCustom(CustomType.ID, it)
                    }
                }
            }
        }
    }

    /**
     * The __typename default applies only when this is built in code; invoke always supplies the
     * value that was read.
     */
    data class AddAdminInGroup(val __typename: String = "SuccessResponse", val success: Boolean) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AddAdminInGroup {
                // Both fields are declared non-nullable, so if either is missing from the reply,
                // !! throws a NullPointerException.
                return AddAdminInGroup(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!)
            }

            fun Mapper(): ResponseFieldMapper<AddAdminInGroup> {
                return ResponseFieldMapper { AddAdminInGroup(it) }
            }
        }
    }

    companion object {
        /**
         * This id is what composeRequestBody sends when the persisted-query form is chosen.
         */
        const val OPERATION_ID: String =
            "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

        /**
         * Minifying collapses the whitespace in the query text; the escaped dollar signs keep
         * Kotlin from reading them as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation MakeGroupAdminMutation(\$channelUrl: String!, \$users: [ID]!) {\n  addAdminInGroup(channelUrl: \$channelUrl, users: \$users) {\n    __typename\n    success\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MakeGroupAdminMutation"
            }
        }
    }
}
