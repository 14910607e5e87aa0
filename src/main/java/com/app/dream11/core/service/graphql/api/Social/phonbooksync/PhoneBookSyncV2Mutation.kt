/*
 * Apollo GraphQL mutation that sends one phone-book string as the non-null variable phoneBook and
 * reads back one non-null string field, phoneBookSyncV2. The variables object gives that value
 * both as a map and through a marshaller that writes it into the request. composeRequestBody
 * passes the operation and its minified QUERY_DOCUMENT to OperationRequestBodyComposer. All parse
 * overloads end in SimpleOperationResponseParser, and Data is built from the reader using the
 * shared RESPONSE_FIELDS entry.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.BufferedSource as ResponseSource
import okio.ByteString

data class PhoneBookSyncV2Mutation(
    val phoneBook: String,
) : Mutation<PhoneBookSyncV2Mutation.Data, PhoneBookSyncV2Mutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            
            val result = mutableMapOf<String, Any?>()
                result["phoneBook"] = this@PhoneBookSyncV2Mutation.phoneBook
            
            return result
        }

        override fun marshaller(): InputFieldMarshaller =
            object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    
                    // Uses the same key as valueMap so the written variables and the map agree;
                    // the query declares the variable String!, and the Kotlin type is non-null
                    // too.
                    writer.writeString("phoneBook", this@PhoneBookSyncV2Mutation.phoneBook)
                    
                    
                }
            }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data(responseReader)
        }

    @Throws(IOException::class)
    override fun parse(source: ResponseSource,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the ByteString path reuses the BufferedSource parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: ResponseSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The first two overloads always send the full query text with automatic persisted queries
     * off; only the three-argument overload lets the caller choose both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * The data is returned unchanged, because the response data type and the wrapped type are the
     * same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val phoneBookSyncV2: String,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], phoneBookSyncV2)
                
            }

        companion object {
            /**
             * Binds the field's phoneBook argument to the operation variable of that name, not to
             * a literal; both the marshaller and the reader use entry 0.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("phoneBookSyncV2",
            "phoneBookSyncV2", mapOf("phoneBook" to mapOf("kind" to "Variable", "variableName" to
            "phoneBook")), false, null))

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-null, so !! throws NullPointerException if the reader
                // yields null, for example when the field is missing.
                return Data(reader.readString(RESPONSE_FIELDS[0])!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
        }
    }

    companion object {
        const val OPERATION_ID: String
                =
                "cdcb8d6b47b1db191a0bcd9d96c6271d0b9f89797f3ca8b019b1d86ad48c53bb"

        /**
         * Minified once when the companion is initialised; the operation name in the text matches
         * OPERATION_NAME.
         */
        val QUERY_DOCUMENT: String =
                QueryDocumentMinifier.minify("mutation PhoneBookSyncV2(\$phoneBook: String!) {\n  phoneBookSyncV2(phoneBook: \$phoneBook)\n}",
                
        )

        val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String = "PhoneBookSyncV2"
        }
    }
}
