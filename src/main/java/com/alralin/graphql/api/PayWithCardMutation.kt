/*
 * Builds and parses an Apollo GraphQL mutation that calls payWithCardToken to charge a tokenized
 * card and reads back a payment result. The constructor values feed one variables object, which
 * gives them out as a plain map and as an input-field marshaller for the request body. Request
 * composing and response parsing are handed to Apollo helpers, which get the document, variables
 * and field mapper from this instance. Parsed JSON flows through responseFieldMapper into Data and
 * then PayWithCardToken, whose RESPONSE_FIELDS arrays fix the order in which fields are read and
 * written.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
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
 * The ten required values are always sent; consentType defaults to Input.absent(), so it is left
 * out of the request unless the caller wraps a value in an Input.
 */
data class PayWithCardMutation(
    val merchantKey: kotlin.String,
    val accountKey: kotlin.String,
    val customer: Customer,
    val orderNumber: kotlin.String,
    val cardToken: kotlin.String,
    val amount: kotlin.Double,
    val
    cvv: kotlin.String,
    val checksum: kotlin.String,
    val base64Request: kotlin.String,
    val postPaymentUrl: PaymentCallbackInput,
    val consentType: Input<com.alralin.graphql.type.ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {
    /**
     * Marked transient, so JVM serialization skips this object; it holds no state of its own and
     * reads the enclosing constructor properties on each call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call: ten keys always, plus consentType only when its Input
        // is defined; with the default absent input the map has 10 entries, while
        // Input.optional(null) adds an 11th entry whose value is null.
        override fun valueMap(): Map<kotlin.String, Any?> {
            val __result = mutableMapOf<kotlin.String, Any?>()
            __result["merchantKey"] = merchantKey
            __result["accountKey"] = accountKey
            __result["customer"] = customer
            __result["orderNumber"] = orderNumber
            __result["cardToken"] = cardToken
            __result["amount"] = amount
            __result["cvv"] = cvv
            __result["checksum"] = checksum
            __result["base64Request"] = base64Request
            __result["postPaymentUrl"] = postPaymentUrl
            if (consentType.defined) {
                __result["consentType"] = consentType.value
            }
            return __result
        }

        // Writes the same variables as valueMap in declaration order; Customer and
        // PaymentCallbackInput serialize through their own marshallers as nested objects, and
        // amount goes out as a double to match the Float! declaration.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("orderNumber", orderNumber)
                writer.writeString("cardToken", cardToken)
                writer.writeDouble("amount", amount)
                writer.writeString("cvv", cvv)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                // Enum values are written by rawValue, their GraphQL name; a defined Input holding
                // null writes an explicit null through the safe call instead of skipping the
                // field.
                if (consentType.defined) {
                    writer.writeString("consentType", consentType.value?.rawValue)
                }
            }
        }
    }

    /**
     * Every instance returns the same minified document built once in the companion object.
     */
    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this with a reader over the top-level data object, and Data.invoke then
     * reads the nested result.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { responseReader -> Data(responseReader) }
    }

    /**
     * Data is both the parsed type and the wrapped type declared on Mutation, so it is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every parse overload ends here: the ByteString forms wrap the bytes in an okio Buffer, and
     * the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Suppress("FunctionName", "UNCHECKED_CAST")
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Suppress("FunctionName", "UNCHECKED_CAST")
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Suppress("FunctionName")
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Suppress("FunctionName")
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the body carries the full query
     * text rather than relying on a persisted query.
     */
    @Suppress("FunctionName")
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    @Suppress("FunctionName")
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags, for example to send a persisted-query request without the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the fixed operation hash declared in the companion object.
     */
    override fun operationId(): kotlin.String = OPERATION_ID

    /**
     * Model class for the response
     */
    data class Data(
        val payWithCardToken: PayWithCardToken
    ) : Operation.Data {
        /**
         * Writes the single payWithCardToken field by delegating to the nested result's own
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], payWithCardToken.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the document: each argument points to a variable by name,
             * the token argument reads the cardToken variable rather than one named token, and
             * version is the literal enum V2; the field is marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("payWithCardToken", "payWithCardToken", mapOf<kotlin.String,
                            Any?>(
                            "customer" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "customer"
                            ),
                            "orderNumber" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "orderNumber"
                            ),
                            "token" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "cardToken"
                            ),
                            "amount" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "amount"
                            ),
                            "cvv" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "cvv"
                            ),
                            "checksum" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "base64Request"
                            ),
                            "postPaymentUrl" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "postPaymentUrl"
                            ),
                            "accountKey" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "accountKey"
                            ),
                            "merchantKey" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "merchantKey"
                            ),
                            "consentType" to mapOf<kotlin.String, Any?>(
                                    "kind" to "Variable",
                                "variableName" to "consentType"
                            ),
                            "version" to "V2"

                    ), false, null)
            )

            /**
             * readObject hands a nested reader to PayWithCardToken.invoke; the !! turns a null
             * payWithCardToken into a NullPointerException instead of an empty Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val payWithCardToken = reader.readObject<PayWithCardToken>(RESPONSE_FIELDS[0]) {
                    reader -> PayWithCardToken(reader)
                }!!
                return Data(payWithCardToken)
            }
        }
    }

    /**
     * Result of payWithCardToken
     */
    data class PayWithCardToken(
        val __typename: kotlin.String,
        val url: kotlin.String,
        val message: kotlin.String,
        val dPOrderNumber: kotlin.String,
        val amount: kotlin.Double
    ) {
        /**
         * Indices 0 to 4 must stay aligned with the order of RESPONSE_FIELDS below, or values
         * would be written under the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], url)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
            writer.writeDouble(RESPONSE_FIELDS[4], amount)
        }

        companion object {
            /**
             * The server field DPOrderNumber is read into the property dPOrderNumber; every field
             * is declared non-optional and carries no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )

            /**
             * Each read is forced non-null with !!, so a missing or null url, message,
             * DPOrderNumber, amount or __typename throws a NullPointerException rather than
             * producing a partial result.
             */
            operator fun invoke(reader: ResponseReader): PayWithCardToken {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val url = reader.readString(RESPONSE_FIELDS[1])!!
                val message = reader.readString(RESPONSE_FIELDS[2])!!
                val dPOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!
                val amount = reader.readDouble(RESPONSE_FIELDS[4])!!
                return PayWithCardToken(
                    __typename = __typename,
                    url = url,
                    message = message,
                    dPOrderNumber = dPOrderNumber,
                    amount = amount
                )
            }
        }
    }

    companion object {
        /**
         * A constant hash identifying this operation, returned by operationId.
         */
        const val OPERATION_ID: kotlin.String =
        "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"

        /**
         * Minified once when the companion object loads; the dollar signs are escaped so Kotlin
         * does not treat the GraphQL variables as string templates, and the declared variable
         * names must match the keys used in valueMap and the marshaller, with consentType the only
         * nullable one.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
            "mutation PayWithCardMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$orderNumber: String!, \$cardToken: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$consentType:ConsentType) {\n"
                        +
                    "  payWithCardToken(customer: \$customer, orderNumber: \$orderNumber, token: \$cardToken, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, consentType:\$consentType, version: V2) {\n"
                        +
                    "    __typename\n" +
                    "    url\n" +
                    "    message\n" +
                    "    DPOrderNumber\n" +
                    "    amount\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The name reported by name(), matching the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "PayWithCardMutation"
        }
    }
}
