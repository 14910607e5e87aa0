/*
 * Sends merchant and account keys, a customer object, a checksum and a base64 request to the
 * phonepeAvailability field, then maps the reply into typed Kotlin objects. The outer class
 * supplies the query text, operation name, id and variables, and OperationRequestBodyComposer
 * turns these into a request body. On the way back, the parse overloads pass bytes to
 * SimpleOperationResponseParser. Data.invoke then reads the phonepeAvailability object, and
 * PhonepeAvailability.invoke reads its three strings. The marshallers use the same field arrays to
 * write Data back out.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.BufferedSource as Source
import okio.ByteString

/**
 * Each constructor value becomes one GraphQL variable of the same name. The query text declares
 * all five with "!", so none may be left out.
 */
data class CheckPhonePeAvailabilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val checksum: String,
    val base64Request: String
) : Query<CheckPhonePeAvailabilityQuery.Data, CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Repeats the OPERATION_ID literal instead of referencing it, so any change to one must also
     * be made to the other.
     */
    override fun operationId(): String =
        "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the variable names declared in QUERY_DOCUMENT. customer is stored as the
        // object itself, not in its marshalled form.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
                result["merchantKey"] = merchantKey
                result["accountKey"] = accountKey
                result["customer"] = customer
                result["checksum"] = checksum
                result["base64Request"] = base64Request
        }

        // Writes the variables in the same order as valueMap. customer is handed to Customer's own
        // marshaller, so its nested fields are written by that type.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeObject("customer", customer.marshaller())
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Returns the parsed Data unchanged, because the query's data and wrapped type parameters are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * All other parse overloads end here. The ByteString overloads wrap the bytes in an okio
     * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT, so custom scalar
     * adapters can only be supplied through the two overloads that take them.
     */
    @Throws(IOException::class)
    override fun parse(source: Source, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: Source): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    // Default request body: no persisted-query hash, full query document included
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets a caller choose whether to add persisted-query data and whether to include
     * QUERY_DOCUMENT. The other two overloads fix these at false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val phonepeAvailability: PhonepeAvailability?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], phonepeAvailability?.marshaller())
        }

        companion object {
            /**
             * The single field's arguments are variable references that the reader resolves
             * against the current variables. The true flag marks the field optional, which allows
             * phonepeAvailability to be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "phonepeAvailability", "phonepeAvailability", mapOf<String, Any?>(
                        "merchantKey" to mapOf(
                        "kind" to "Variable", "variableName" to "merchantKey"),
                    "accountKey" to mapOf(
                            "kind" to "Variable", "variableName" to "accountKey"),
                    "customer" to mapOf(
                            "kind" to "Variable", "variableName" to "customer"),
                    "checksum" to mapOf(
                            "kind" to "Variable", "variableName" to "checksum"),
                    "base64Request" to mapOf(
                            "kind" to "Variable", "variableName" to "base64Request")), true, null)
            )
            /**
             * Reads the one field. If phonepeAvailability is null in the reply, the result is
             * Data(null) and PhonepeAvailability.invoke is not called.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) { reader ->
                        PhonepeAvailability.invoke(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * Mirrors the selection set: __typename is required, while checksum and base64Body may be
     * null.
     */
    data class PhonepeAvailability(
        val __typename: String,
        val checksum: String?,
        val base64Body: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], checksum)
            writer.writeString(RESPONSE_FIELDS[2], base64Body)
        }
        companion object {
            /**
             * Both marshaller and invoke use indexes 0 to 2, so reordering this array changes
             * which property each field maps to.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("checksum", "checksum", null, true, null),
                ResponseField.forString("base64Body", "base64Body", null, true, null)
            )

            /**
             * The !! on __typename throws a NullPointerException if the response lacks it, which
             * matches its non-optional ResponseField.
             */
            operator fun invoke(reader: ResponseReader): PhonepeAvailability {
                return PhonepeAvailability(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }
    companion object {
        const val OPERATION_ID: String = "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"

        /**
         * Minified once when the companion is initialised. Each ${'$'} escape puts a literal
         * dollar sign before a variable name.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CheckPhonePeAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {\n  phonepeAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {\n    __typename\n    checksum\n    base64Body\n  }\n}")
        /**
         * Returned by name(). It matches the operation name written inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CheckPhonePeAvailability"
        }
    }
}
