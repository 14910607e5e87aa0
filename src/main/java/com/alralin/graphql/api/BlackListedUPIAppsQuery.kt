/*
 * Defines a GraphQL query that sends five string arguments to the blackListedUPIApps field and
 * reads back a nullable list of strings. The data class holds the arguments, and its variables
 * object exposes them both as a map and through a marshaller. Request bodies are built by
 * OperationRequestBodyComposer from the minified query document and these variables. Responses go
 * through SimpleOperationResponseParser, which uses responseFieldMapper and Data.invoke to turn
 * the reader into Data. Every parse overload ends in the BufferedSource version, using default
 * scalar adapters when the caller passes none.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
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

data class BlackListedUPIAppsQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: String
) : Query<BlackListedUPIAppsQuery.Data, BlackListedUPIAppsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys match the $-variables declared in QUERY_DOCUMENT. The version argument is a
        // literal V2 inside the document, so it does not appear here.
        override fun valueMap(): Map<String, Any?> {
            return mapOf(
                "merchantKey" to this@BlackListedUPIAppsQuery.merchantKey,
                "accountKey" to this@BlackListedUPIAppsQuery.accountKey,
                "customerId" to this@BlackListedUPIAppsQuery.customerId,
                "checksum" to this@BlackListedUPIAppsQuery.checksum,
                "base64Request" to this@BlackListedUPIAppsQuery.base64Request
            )
        }

        override fun marshaller(): InputFieldMarshaller {
            // All five values are written as non-null strings, matching their String! declarations
            // in the query.
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", this@BlackListedUPIAppsQuery.merchantKey)
                writer.writeString("accountKey", this@BlackListedUPIAppsQuery.accountKey)
                writer.writeString("customerId", this@BlackListedUPIAppsQuery.customerId)
                writer.writeString("checksum", this@BlackListedUPIAppsQuery.checksum)
                writer.writeString("base64Request", this@BlackListedUPIAppsQuery.base64Request)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This delegates to Data.invoke, so Data.RESPONSE_FIELDS decides which field is read from the
     * response.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }

    /**
     * Both data type parameters of this query are Data, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
			  scalarTypeAdapters: ScalarTypeAdapters
	): Response<Data> {
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
			  scalarTypeAdapters: ScalarTypeAdapters
	): Response<Data> {
        // This wraps the bytes in an okio Buffer so that byte input reuses the stream parser.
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

    /**
     * The full query text is sent every time, and automatic persisted queries stay off.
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
     * This overload lets the caller enable automatic persisted queries or leave the query text out
     * of the body.
     */
    override fun composeRequestBody(autoPersistQuery: Boolean,
									withQueryDocument: Boolean,
									scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQuery,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    data class Data(
        val blackListedUPIApps: List<String>?
    ) : Operation.Data {
        /**
         * This writes the list back under the same field definition that was used for reading.
         * When the list is null, value?.forEach writes no items.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], blackListedUPIApps) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it) }
                }
            }

        companion object {
            /**
             * The argument map mirrors the query. Each of the five arguments refers to a variable
             * by name, while version is the literal "V2". The true flag marks the field as
             * nullable, and null means it has no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forList(
                    "blackListedUPIApps",
                    "blackListedUPIApps",
                    mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), "version" to "V2"),
                    true,
                    null
                )
            )

            /**
             * readList returns null when the field is null. Each element is force-unwrapped, so a
             * null entry inside the list throws a NullPointerException instead of producing a list
             * with nullable elements.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(blackListedUPIApps = reader.readList<String>(RESPONSE_FIELDS[0]) { it.readString() }?.map { it!! })
        }
    }

    companion object {
        const val OPERATION_ID: String = "17c70f8d213593b12b2e4cec0a917df2624542f02fd9d6d2b61c617dd4dcd5e5"

        /**
         * Minify compacts the query text before it is sent. The \$ escapes stop Kotlin from
         * treating $merchantKey and the other variables as string templates.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query blackListedUPIApps(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n" +
        "  blackListedUPIApps(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, version: V2)\n" +
        "}" )

        /**
         * The name matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "blackListedUPIApps"
        }
    }
}
