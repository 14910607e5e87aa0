/*
 * Sends the exitChannel GraphQL mutation for one userGuid through Apollo and reads back a single
 * nullable boolean. On the request side, the constructor value goes into the variables object,
 * which offers it both as a map and as a String input. OperationRequestBodyComposer then reads
 * those variables together with the document and name held in the companion. On the response side,
 * every parse overload reaches SimpleOperationResponseParser, which uses Data.Mapper to read the
 * exitChannel field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import java.io.IOException
import okio.ByteString

/**
 * As a data class, its equality, hashCode and copy depend only on userGuid, because the variables
 * field is declared in the body.
 */
data class ExitChannelMutation(val userGuid: String) : Mutation<ExitChannelMutation.Data, ExitChannelMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        // Returns the same literal as OPERATION_ID in the companion, so the two must be kept
        // identical.
        return "8d288d60294320dfe749285756c60bc5abd69ed607734b1b52aba6deaff2d2e3"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parsed and wrapped data types are both Data, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a fresh okio Buffer, so byte input follows the same BufferedSource
        // path as streamed input.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false for autoPersistQueries and true for withQueryDocument, the same defaults as
        // the no-argument overload.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The field is marked transient for Java serialization and is built from userGuid when the
     * object is constructed.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps insertion order, and this map holds a single entry.
            val result = LinkedHashMap<String, Any?>()
            result["userGuid"] = userGuid
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key must match $userGuid in QUERY_DOCUMENT, or the server receives no
                    // value for the required String! variable.
                    writer.writeString("userGuid", userGuid)
                }
            }
        }
    }

    /**
     * exitChannel is nullable because RESPONSE_FIELDS declares the field optional, so a null in
     * the response reaches this object as null.
     */
    data class Data(val exitChannel: Boolean?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writing with the same descriptor that invoke reads keeps marshalling and
                    // parsing symmetric.
                    writer.writeBoolean(RESPONSE_FIELDS[0], exitChannel)
                }
            }
        }

        companion object {

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean("exitChannel", "exitChannel", mapOf(Pair("userGuid", mapOf(Pair("kind", "Variable"), Pair("variableName", "userGuid")))), true, null)
            )

            operator fun invoke(reader: ResponseReader): ExitChannelMutation.Data {
                val exitChannel = reader.readBoolean(RESPONSE_FIELDS[0])
                return Data(exitChannel)
            }
            /**
             * Delegates to invoke, so the mapper and direct construction from a reader build Data
             * the same way.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return this@Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The document is minified once, when the companion initialises. Each \$ escapes Kotlin
         * string templating, so the GraphQL variable sign stays literal.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation ExitChannel(\$userGuid: String!) {\n" +
                "  exitChannel(userGuid: \$userGuid)\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ExitChannel"
            }
        }

        const val OPERATION_ID = "8d288d60294320dfe749285756c60bc5abd69ed607734b1b52aba6deaff2d2e3"

    }
}
