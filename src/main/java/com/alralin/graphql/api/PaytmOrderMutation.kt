/*
 * Builds an Apollo GraphQL mutation that sends order, checksum, customer and callback details and
 * reads back a transaction record with a token and callback URL. Constructor values feed both the
 * variables map and the variables marshaller. The composeRequestBody overloads pack the minified
 * query document and those variables into a request body. The parse overloads all end in
 * SimpleOperationResponseParser, which builds Data and then CreatePaytmOrder through their invoke
 * functions. Each nested companion's RESPONSE_FIELDS array fixes the names and order that the
 * reader and marshaller use, so the indexes used in invoke and marshaller must stay in step with
 * it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * offerTags defaults to Input.absent(), which keeps it out of the request entirely; an Input whose
 * value is defined but null is still sent, as a null value.
 */
data class PaytmOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val checksum: String,
    val base64Request: String,
    val customer: Customer,
    val postPaymentUrl: PaymentCallbackInput,
    val offerTags: Input<List<String>> = Input.absent()
) : Mutation<PaytmOrderMutation.Data, PaytmOrderMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the property declared further down; property initialisers run at construction, so it
     * is set before any call can reach this.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * Delegates to Data.invoke, which in turn reads the single createPaytmOrder object.
             */
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
    }

    /**
     * Identity, because the data type and the wrapped type parameters are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The anonymous object reads the constructor properties directly; being a body property, it
     * plays no part in the data class's equals, hashCode, copy or toString.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            // An absent Input adds no key, while a defined Input holding null adds "offerTags"
            // with a null value, so the two cases reach the server differently.
            if (offerTags.defined) {
                result["offerTags"] = offerTags.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Each write names a variable declared in QUERY_DOCUMENT; amount is written as a
            // Double to match the Float! declaration.
            return InputFieldMarshaller { writer ->
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("orderNumber", orderNumber)
                writer.writeDouble("amount", amount)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("customer", customer.marshaller())
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                if (offerTags.defined) {
                    // If the defined value is null, let yields null and writeList receives null
                    // instead of a ListWriter.
                    writer.writeList("offerTags", offerTags.value?.let { list ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            for (item in list) {
                                listItemWriter.writeString(item)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Defaults: no automatic persisted queries, full query text included, and the default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Passes both flags to the composer unchanged, so callers choose whether the query text goes
     * into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Each parse overload narrows to the next, ending in the BufferedSource version, with default
     * adapters filled in where none are given.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh Okio Buffer so the stream-based overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    companion object {
        /**
         * Returned by operationId.
         */
        const val OPERATION_ID: String = "a47a60f682e2c08588cde4177e34124a87a3c7e8beddd78698f92b216531d057"

        /**
         * The dollar signs are escaped so Kotlin does not treat them as string templates; version:
         * V2 is a literal in the document rather than a variable, and the six selected fields
         * match CreatePaytmOrder's properties.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PaytmOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$offerTags: [String!]) {\n" +
                "  createPaytmOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, offerTags: \$offerTags, version: V2) {\n" +
                "    __typename\n" +
                "    transactionRefNumber\n" +
                "    merchantId\n" +
                "    txnToken\n" +
                "    amount\n" +
                "    callbackUrl\n" +
                "  }\n" +
                "}"
        )

        /**
         * Must match the operation name written after "mutation" in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PaytmOrder"
        }
    }

    data class Data(
        val createPaytmOrder: CreatePaytmOrder
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the nested object under RESPONSE_FIELDS[0], using the nested type's own
            // marshaller for its fields.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], createPaytmOrder.marshaller()) }
        }

        companion object {
            /**
             * The arguments map mirrors the query's arguments: each variable-backed entry names
             * the variable that supplies it, version carries the fixed "V2", and false marks the
             * field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.Companion.forObject(
            "createPaytmOrder", "createPaytmOrder", mapOf<String, Any>("orderNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderNumber"), "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postPaymentUrl"), "offerTags" to mapOf<String, Any>("kind" to "Variable", "variableName" to "offerTags"), "version" to "V2"), false, null
        )
        )

            /**
             * The !! after readObject throws a NullPointerException if createPaytmOrder is missing
             * or null in the response, so no Data is built in that case.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                createPaytmOrder = reader.readObject<CreatePaytmOrder>(RESPONSE_FIELDS[0]) { reader -> CreatePaytmOrder.invoke(reader) }!!
        )
            }
        }
    }

    /**
     * Holds the fields selected under createPaytmOrder; __typename is present because the query
     * document requests it.
     */
    data class CreatePaytmOrder(
        val __typename: String,
        val transactionRefNumber: String,
        val merchantId: String,
        val txnToken: String,
        val amount: Double,
        val callbackUrl: String
    ) {
        /**
         * Writes the fields in the same order and under the same descriptors as RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
                writer.writeString(RESPONSE_FIELDS[2], merchantId)
                writer.writeString(RESPONSE_FIELDS[3], txnToken)
                writer.writeDouble(RESPONSE_FIELDS[4], amount)
                writer.writeString(RESPONSE_FIELDS[5], callbackUrl)
            }
        }

        companion object {
            /**
             * Every field is marked non-optional (the false argument), which matches the non-null
             * properties of the class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.Companion.forString(
            "__typename", "__typename", null, false, null
        ),
            ResponseField.Companion.forString(
            "transactionRefNumber", "transactionRefNumber", null, false, null
        ),
            ResponseField.Companion.forString(
            "merchantId", "merchantId", null, false, null
        ),
            ResponseField.Companion.forString("txnToken", "txnToken", null, false, null),
            ResponseField.Companion.forDouble("amount", "amount", null, false, null),
            ResponseField.Companion.forString(
            "callbackUrl", "callbackUrl", null, false, null
        )
        )

            operator fun invoke(reader: ResponseReader): CreatePaytmOrder {
                return CreatePaytmOrder(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!,
                merchantId = reader.readString(RESPONSE_FIELDS[2])!!,
                txnToken = reader.readString(RESPONSE_FIELDS[3])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble(),
                callbackUrl = reader.readString(RESPONSE_FIELDS[5])!!
        )
            }
        }
    }
}
