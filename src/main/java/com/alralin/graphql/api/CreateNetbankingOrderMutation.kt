/*
 * Builds a GraphQL mutation that sends customer, order and merchant details to the
 * createNetbankingOrder field and reads back a typename and a url. The nine constructor values
 * leave in two forms: a name-to-value map, and a marshaller that writes them into the request's
 * variables JSON. OperationRequestBodyComposer joins those variables with the minified query
 * document. Incoming bytes go through SimpleOperationResponseParser, which uses
 * responseFieldMapper, so Data reads its one object field and CreateNetbankingOrder reads two
 * strings. Each RESPONSE_FIELDS array is read by index in both its reader and its marshaller, so
 * the entry order must stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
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
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged.
 */
data class CreateNetbankingOrderMutation(
    val customer: Customer,
    val orderNumber: String,
    val token: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
    val accountKey: String,
    val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {
    /**
     * The backing field is left out of Java serialization; the anonymous object holds a reference
     * to the enclosing mutation.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call builds a new map keyed by the GraphQL variable names. customer and
        // postPaymentUrl stay as their input objects here and are not marshalled.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["customer"] = customer
            result["orderNumber"] = orderNumber
            result["token"] = token
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["postPaymentUrl"] = postPaymentUrl
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            return result
        }
        // The keys must match the $ names in QUERY_DOCUMENT. Every variable there is declared
        // non-null, so a missing or misspelled key leaves a required variable unset. The nested
        // input types write themselves through their own marshallers.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("customer",customer.marshaller())
                writer.writeString("orderNumber",orderNumber)
                writer.writeString("token",token)
                // This is written as a double to match Float! in the document, so an amount of 150
                // is sent as 150.0.
                writer.writeDouble("amount",amount)
                writer.writeString("checksum",checksum)
                writer.writeString("base64Request",base64Request)
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                writer.writeString("accountKey",accountKey)
                writer.writeString("merchantKey",merchantKey)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this with a reader positioned on the response's data object, and
     * Data.invoke does the field reading.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        responseReader -> Data(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Any IOException raised while reading the source is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a new Buffer so that it can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the library's default scalar adapters. The selection set reads only built-in String
     * fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    // Sends the full query document without automatic persisted queries
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing autoPersistQueries as true adds OPERATION_ID as the persisted-query hash. Passing
     * withQueryDocument as false leaves the query text out of the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Holds the single non-null result object of the mutation.
     */
    data class Data(val createNetbankingOrder: CreateNetbankingOrder) : Operation.Data {
        // Writes the result back under the same field definition that the reader uses, so the
        // marshalled data has the same shape as the response.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createNetbankingOrder.marshaller())
            }
        }

        companion object {
            /**
             * Each argument maps to a Variable reference, which is resolved from the variables
             * when the field's arguments are evaluated. version is the literal V2, as it appears
             * in the query text. false marks the field as non-optional, and null means no
             * conditions apply.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createNetbankingOrder",
                    "createNetbankingOrder",
                    mapOf(
                        "customer" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                        ),
                        "orderNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "orderNumber"
                        ),
                        "token" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "token"
                        ),
                        "amount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "amount"
                        ),
                        "checksum" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "postPaymentUrl" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postPaymentUrl"
                        ),
                        "accountKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "merchantKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "version" to "V2"
                    ),
                    false,
                    null
                )
            )

            /**
             * readObject yields null when the field is absent or null, and the !! then throws
             * instead of building a Data with a missing order.
             */
            operator fun invoke(reader: ResponseReader): Data  = Data(
                reader.readObject<CreateNetbankingOrder>(RESPONSE_FIELDS[0]) { reader ->
                    CreateNetbankingOrder(reader)
                }!!
            )
        }
    }

    /**
     * The server's response object: its GraphQL type name and a url string.
     */
    data class CreateNetbankingOrder(
        val __typename: String,
        val url: String
    ) {
        /**
         * Writes __typename and then url, in the same index order as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], url)
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is url. Both are non-optional strings with no
             * arguments and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "url",
                    "url",
                    null,
                    false,
                    null
                )
            )

            /**
             * A null for either field from the server makes the !! throw during parsing.
             */
            operator fun invoke(reader: ResponseReader): CreateNetbankingOrder = CreateNetbankingOrder(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    companion object {
        /**
         * Returned by operationId(), and used as the query hash when automatic persisted queries
         * are turned on.
         */
        const val OPERATION_ID: String = "2cfc0ac30edc13d2db83a0a4b84d4128ab5a75abb0fad8261376e5dd0dd32531"

        /**
         * The whitespace is minified once, when the class is initialised. The escaped dollar signs
         * keep Kotlin from treating the GraphQL variables as string templates.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CreateNetbankingOrder(\$customer: Customer!, \$orderNumber: String!, \$token: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$accountKey:String!, \$merchantKey: String!) {\n" +
                    "  createNetbankingOrder(customer: \$customer, orderNumber: \$orderNumber, token: \$token, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n" +
                    "    __typename\n" +
                    "    url\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The returned name must match the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateNetbankingOrder"
        }
    }
}
