/*
 * Defines the GraphQL mutation declineMessageRequestV2 for the Apollo client runtime, taking a
 * channel URL and a guid. The two constructor values feed a variables object that writes them as
 * strings into the request, alongside the fixed query document held in the companion.
 * composeRequestBody passes the whole operation to OperationRequestBodyComposer. Each parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to build Data
 * from a single nullable Boolean. Overloads without scalar adapters use
 * ScalarTypeAdapters.DEFAULT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString

data class DeclineMessageRequestMutation(val channelUrl: String, val guid: String) : Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data, onRequestPermissionsResult.Variables> {
    /**
     * Transient leaves this anonymous object out of Java serialization of the data class; it is
     * built once per instance and captures channelUrl and guid.
     */
    @Transient
    private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
        // The keys must match the $-variable names in QUERY_DOCUMENT, not the server argument
        // names, so guid goes under "guid" even though the field argument is userGuid.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["channelUrl"] = channelUrl
            result["guid"] = guid
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Both values are non-null Strings, matching the String! declarations in the
                    // query, so no null branch is needed.
                    writer.writeString("channelUrl", channelUrl)
                    writer.writeString("guid", guid)
                }
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): onRequestPermissionsResult.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser uses this operation's responseFieldMapper to turn the response's data object
        // into Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual
        // parsing.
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
        // With these flags the full query text is sent and automatic persisted queries are off;
        // the three-argument overload below lets callers choose otherwise.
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
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Holds the mutation's only result, which is nullable because its ResponseField below is
     * declared optional.
     */
    data class Data(val declineMessageRequestV2: Boolean?) : onRequestPermissionsResult.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes through the same ResponseField used for reading, so a marshalled Data
                    // reads back the same way.
                    writer.writeBoolean(RESPONSE_FIELDS[0], declineMessageRequestV2)
                }
            }
        }

        companion object {
            // The field's arguments are bound to the operation's variables
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forBoolean(
                    "declineMessageRequestV2",
                    "declineMessageRequestV2",
                    mutableMapOf<String, Any>().apply {
                        // Each argument entry is a map of kind Variable plus the variable's name,
                        // which the runtime resolves against valueMap.
                        put(
                            "channelUrl", mutableMapOf<String, Any>().apply {
                                put("kind", "Variable")
                                put("variableName", "channelUrl")
                            }
                        )
                        // The server argument userGuid takes its value from the variable guid, the
                        // one place the two names differ.
                        put(
                            "userGuid", mutableMapOf<String, Any>().apply {
                                put("kind", "Variable")
                                put("variableName", "guid")
                            }
                        )
                    },
                    true,
                    null
                )
            )

            /**
             * Lets Data(reader) read the response, which both the operation's mapper and Mapper
             * call.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val declineMessageRequestV2 = reader.readBoolean(RESPONSE_FIELDS[0])
                return Data(declineMessageRequestV2)
            }

            /**
             * Gives a mapper equal to responseFieldMapper without needing an operation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId() and passed into request composition through the
         * operation.
         */
        const val OPERATION_ID = "b9a56c0d42f7ee2974a35a3c49daa135c166841f884d40efaedfd4c9159d2e36"

        /**
         * Minified once, when the companion is initialised; the escaped \$ stops Kotlin from
         * reading $channelUrl and $guid as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation DeclineMessageRequestMutation(\$channelUrl:String!, \$guid:String!) {\n" +
                "  declineMessageRequestV2(channelUrl:\$channelUrl, userGuid: \$guid)\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "DeclineMessageRequestMutation"
        }
    }
}
